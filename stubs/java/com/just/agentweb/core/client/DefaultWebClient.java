/* Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb.core.client): only the enum this app names. */
package com.just.agentweb.core.client;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        DISALLOW
    }
}
