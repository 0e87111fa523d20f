/* Stand-in for AgentWeb's PermissionInterceptor (com.just.agentweb.action): true stops the action. */
package com.just.agentweb.action;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
