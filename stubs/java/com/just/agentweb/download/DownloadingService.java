/* Stand-in for AgentWeb's DownloadingService (com.just.agentweb.download): this app only holds it as a type. */
package com.just.agentweb.download;

public interface DownloadingService {
}
