/*
 * Holds a single long thisTime, which is 0 until setThisTime is called.
 */
package com.dorretia.koucai.model;

public class ThisTime {
    private long thisTime;

    public long getThisTime() {
        return thisTime;
    }

    public void setThisTime(long thisTime){
        this.thisTime = thisTime;
    }
}
