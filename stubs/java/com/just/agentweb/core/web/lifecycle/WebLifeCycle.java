/* Stand-in for AgentWeb's WebLifeCycle (com.just.agentweb.core.web.lifecycle): only what this app calls. */
package com.just.agentweb.core.web.lifecycle;

public interface WebLifeCycle {
    void onResume();

    void onPause();
}
