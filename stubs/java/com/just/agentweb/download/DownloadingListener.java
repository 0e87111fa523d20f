/* Stand-in for AgentWeb's DownloadingListener (com.just.agentweb.download): only what this app overrides. */
package com.just.agentweb.download;

public interface DownloadingListener {
    void onBindService(String url, DownloadingService downloadingService);

    void onUnbindService(String url, DownloadingService downloadingService);

    void onProgress(String url, long downloaded, long length, long usedTime);
}
