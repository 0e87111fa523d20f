/*
 * List entry with an id and a title, filled by Gson; fields missing from the JSON stay null.
 */
package com.dorretia.koucai.model;

/**
 * 高情商列表条目（Gson 按 JSON 字段名填充）
 */
public class QingShangItem {

    private String _id;
    private String title;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }
}
