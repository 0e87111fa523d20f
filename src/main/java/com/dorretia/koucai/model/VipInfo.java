/*
 * Plain data holder for one VIP info record that Gson can fill by matching JSON keys to these
 * field names, including _id.
 */
package com.dorretia.koucai.model;

public class VipInfo {

    /**
     * Kept as the raw String from the JSON; nothing here parses it as a time.
     */
    private String addTime;
    private String des;
    private String img;
    /**
     * imgType and midType are ints, so a JSON string or fractional number under these keys makes
     * Gson throw.
     */
    private int imgType;
    private int midType;
    private String title;
    /**
     * Mapped from the JSON key "_id".
     */
    private String _id;

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public int getMidType() {
        return midType;
    }

    public void setMidType(int midType) {
        this.midType = midType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
