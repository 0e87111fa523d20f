/* Stand-in for AgentWeb's PreAgentWeb (com.just.agentweb.core): only what this app calls. */
package com.just.agentweb.core;

public class PreAgentWeb {
    private final AgentWeb mAgentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    /**
     * Does nothing here; AgentWeb's ready() sets up the WebView before go.
     */
    public PreAgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        return mAgentWeb.go(url);
    }
}
