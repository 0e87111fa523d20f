/*
 * Holds a single long allTime, which is 0 until setAllTime is called.
 */
package com.dorretia.koucai.model;

public class AllTime {
    private long allTime;

    public long getAllTime() {
        return allTime;
    }

    public void setAllTime(long allTime){
        this.allTime = allTime;
    }
}
