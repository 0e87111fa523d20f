/* Stand-in for AgentWeb's DownloadListener (com.just.agentweb.download): onStart returning true means the app
   handles the download itself. */
package com.just.agentweb.download;

public interface DownloadListener {
    boolean onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength,
            AgentWebDownloader.Extra extra);
}
