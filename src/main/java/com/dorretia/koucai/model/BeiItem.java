/*
 * Recitation text as Gson fills it by field name; fields missing from the JSON stay null.
 */
package com.dorretia.koucai.model;

/**
 * 背诵内容（Gson 按 JSON 字段名填充）
 */
public class BeiItem {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
