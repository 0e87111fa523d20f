/*
 * Plain holder for an int type, an int errCode and a String code, set together by the
 * three-argument constructor or one by one through setters; the no-argument constructor leaves
 * both ints 0 and code null.
 */
package com.dorretia.koucai.model;

public class WeiXin {

    private int    type;
    private int    errCode;
    private String code;

    public WeiXin() {
        super();
    }

    public String getCode() {
        return code;
    }

    public int getErrCode() {
        return errCode;
    }

    public int getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public WeiXin(int type, int errCode, String code) {
        super();
        this.type = type;
        this.errCode = errCode;
        this.code = code;
    }

}
