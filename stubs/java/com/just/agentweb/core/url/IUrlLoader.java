/* Stand-in for AgentWeb's IUrlLoader (com.just.agentweb.core.url): only what this app calls. */
package com.just.agentweb.core.url;

public interface IUrlLoader {
    void reload();
}
