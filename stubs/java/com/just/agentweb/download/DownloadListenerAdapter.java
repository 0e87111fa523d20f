/* Stand-in for AgentWeb's DownloadListenerAdapter (com.just.agentweb.download): empty answers to override. */
package com.just.agentweb.download;

public class DownloadListenerAdapter implements DownloadListener, DownloadingListener {
    @Override
    public boolean onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength,
            AgentWebDownloader.Extra extra) {
        return false;
    }

    public boolean onResult(String path, String url, Throwable e) {
        return false;
    }

    public void onBindService(String url, DownloadingService downloadingService) {
    }

    public void onUnbindService(String url, DownloadingService downloadingService) {
    }

    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }
}
