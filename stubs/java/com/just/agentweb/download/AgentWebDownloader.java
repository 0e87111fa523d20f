/* Stand-in for AgentWeb's AgentWebDownloader (com.just.agentweb.download): only the Extra setters this app calls.
   Only the headers reach the stand-in download (DefaultDownloadImpl); the other settings are taken and dropped. */
package com.just.agentweb.download;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public interface AgentWebDownloader {
    abstract class Extra implements Serializable {
        private final HashMap<String, String> mHeaders = new HashMap<>();

        public Map<String, String> getHeaders() {
            return mHeaders;
        }

        public Extra addHeader(String key, String value) {
            mHeaders.put(key, value);
            return this;
        }

        public Extra setOpenBreakPointDownload(boolean openBreakPointDownload) {
            return this;
        }

        public Extra setIcon(int icon) {
            return this;
        }

        public Extra setConnectTimeOut(int connectTimeOut) {
            return this;
        }

        public Extra setBlockMaxTime(int blockMaxTime) {
            return this;
        }

        public Extra setDownloadTimeOut(long downloadTimeOut) {
            return this;
        }

        public Extra setParallelDownload(boolean parallelDownload) {
            return this;
        }

        public Extra setEnableIndicator(boolean enableIndicator) {
            return this;
        }

        public Extra setAutoOpen(boolean autoOpen) {
            return this;
        }

        public Extra setForceDownload(boolean force) {
            return this;
        }
    }
}
