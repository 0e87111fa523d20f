/*
 * Keeps the two server base addresses in fields with getters only, so every caller reads the same
 * fixed values.
 */
package com.dorretia.koucai.model;

/**
 * 服务器地址配置
 */

public class HostConfig {
    /**
     * Both hosts end with "/", so appended paths must not start with one.
     */
    private String DefaultHost = "http://app.example:7898/";
    private String WebHost = "http://app.example/";

    public String getDefaultHost() {
        return DefaultHost;
    }

    public String getWebHost() {
        return WebHost;
    }
}
