/*
 * Holds one follow-reading entry as Gson fills it from JSON by field name. A field missing from
 * the JSON stays null, and there are no setters.
 */
package com.dorretia.koucai.adapter.entity;

/**
 * 跟读条目（Gson 按 JSON 字段名填充）
 */
public class GenItem {

    private String _id;
    private String title;
    private String imageTitle;
    private String content;
    private String mp4Url;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageTitle() {
        return imageTitle;
    }

    public String getContent() {
        return content;
    }

    public String getMp4Url() {
        return mp4Url;
    }
}
