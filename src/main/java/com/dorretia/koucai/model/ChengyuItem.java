/*
 * Plain data holder for one entry that Gson fills from a response's data field (see
 * ChengyuCallback). JSON keys map to these field names exactly, including _id and __v.
 */
package com.dorretia.koucai.model;

public class ChengyuItem {

    /**
     * Has a getter but no setter, so only Gson's field reflection fills it.
     */
    private String mp4Url;
    private String dis;

    /**
     * A String here, so a numeric or object JSON value under this key is not kept as-is.
     */
    private String pid;

    private String pinYin;

    private String soundUrl;

    /**
     * int, so a JSON string or fractional number under this key makes Gson throw.
     */
    private int state;

    private String title;

    private String topPid;

    private String url;

    /**
     * Mapped from the JSON key "__v".
     */
    private int __v;

    /**
     * Mapped from the JSON key "_id".
     */
    private String _id;

    public String getMp4Url() {
        return mp4Url;
    }

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopPid() {
        return topPid;
    }

    public void setTopPid(String topPid) {
        this.topPid = topPid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int get__v() {
        return __v;
    }

    public void set__v(int __v) {
        this.__v = __v;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
