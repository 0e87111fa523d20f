/*
 * Holds five strings: a youku URL and password, a down URL and password, and _id. VipItemCallback
 * has Gson fill the fields directly by field name, so renaming a field changes which JSON key it
 * reads.
 */
package com.dorretia.koucai.model;

public class VipItem {

    private String youkuUrl;
    private String youkuPassWord;
    private String downUrl;
    private String downPassWord;
    private String _id;

    public String getDownPassWord() {
        return downPassWord;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getYoukuPassWord() {
        return youkuPassWord;
    }

    public String getYoukuUrl() {
        return youkuUrl;
    }

    public String get_id() {
        return _id;
    }

    public void setYoukuPassWord(String youkuPassWord) {
        this.youkuPassWord = youkuPassWord;
    }

    public void setYoukuUrl(String youkuUrl) {
        this.youkuUrl = youkuUrl;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
