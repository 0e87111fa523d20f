/* Stand-in for AgentWeb's DefaultDownloadImpl (com.just.agentweb.download): a WebView download goes to the app's
   DownloadListener (onStart) and, unless it takes it, to the system DownloadManager (Downloads folder). */
package com.just.agentweb.download;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.just.agentweb.action.PermissionInterceptor;

import java.util.Map;

public class DefaultDownloadImpl implements android.webkit.DownloadListener {
    private final Activity mActivity;
    private final DownloadListener mDownloadListener;
    private final PermissionInterceptor mPermissionInterceptor;

    protected DefaultDownloadImpl(Activity activity, DownloadListener downloadListener,
            PermissionInterceptor permissionInterceptor) {
        mActivity = activity;
        mDownloadListener = downloadListener;
        mPermissionInterceptor = permissionInterceptor;
    }

    /**
     * The webView and downloadingListener are ignored, so no download progress ever reaches the
     * app, unlike AgentWeb's downloader.
     */
    public static DefaultDownloadImpl create(Activity activity, WebView webView, DownloadListener downloadListener,
            DownloadingListener downloadingListener, PermissionInterceptor permissionInterceptor) {
        return new DefaultDownloadImpl(activity, downloadListener, permissionInterceptor);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        // Unlike AgentWeb's class, which asks for a missing storage permission before downloading,
        // this one never requests it.
        if (mPermissionInterceptor != null && mPermissionInterceptor.intercept(url,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, "Download")) {
            return;
        }
        AgentWebDownloader.Extra extra = new AgentWebDownloader.Extra() {
        };
        if (mDownloadListener != null
                && mDownloadListener.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra)) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimetype);
        for (Map.Entry<String, String> header : extra.getHeaders().entrySet()) {
            request.addRequestHeader(header.getKey(), header.getValue());
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                URLUtil.guessFileName(url, contentDisposition, mimetype));
        ((DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
