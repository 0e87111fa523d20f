/* Stand-in for AgentWeb's DownloadingListener (com.just.agentweb.download): this app only passes it on as a type. */
package com.just.agentweb.download;

public interface DownloadingListener {
}
