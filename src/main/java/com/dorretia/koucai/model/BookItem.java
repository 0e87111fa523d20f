/*
 * Plain data holder for one book entry that Gson fills from a response's data field (see
 * BookItemCallback). Gson matches JSON keys to field names exactly, including the
 * underscore-prefixed _id, __v and _textContent, so renaming a field breaks that mapping.
 */
package com.dorretia.koucai.model;

public class BookItem {

    /**
     * int, so a JSON string or fractional number under this key makes Gson throw.
     */
    private int dir;
    private String categoryId;
    private String downUrl;
    private String editTime;
    private String audioUrl;
    private String mp4Url;

    private int jianCha;
    private String localPath;
    private String qiNiuAudioUrl;
    private String title;
    private int type;
    private String xmlyNum;
    /**
     * Mapped from the JSON key "__v"; its accessors are get__v and set__v.
     */
    private int __v;
    /**
     * Mapped from the JSON key "_id".
     */
    private String _id;

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    /**
     * mp4Url has a getter but no setter, so only Gson's field reflection ever fills it.
     */
    public String getMp4Url() {
        return mp4Url;
    }

    public String getCatePid() {
        return catePid;
    }

    public void setCatePid(String catePid) {
        this.catePid = catePid;
    }

    /**
     * Declared after its accessors; field order matters neither to Java nor to Gson's name-based
     * mapping.
     */
    private String catePid;
    private String content;
    /**
     * Mapped from the JSON key "_textContent", alongside content.
     */
    private String _textContent;
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDir() {
        return dir;
    }

    public void setDir(int dir) {
        this.dir = dir;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getEditTime() {
        return editTime;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    public int getJianCha() {
        return jianCha;
    }

    public void setJianCha(int jianCha) {
        this.jianCha = jianCha;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getQiNiuAudioUrl() {
        return qiNiuAudioUrl;
    }

    public void setQiNiuAudioUrl(String qiNiuAudioUrl) {
        this.qiNiuAudioUrl = qiNiuAudioUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getXmlyNum() {
        return xmlyNum;
    }

    public void setXmlyNum(String xmlyNum) {
        this.xmlyNum = xmlyNum;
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

    public String get_textContent() {
        return _textContent;
    }

    public void set_textContent(String _textContent) {
        this._textContent = _textContent;
    }

}
