/* Stand-in for AgentWeb's JsInterfaceHolder (com.just.agentweb.js): only what this app calls. */
package com.just.agentweb.js;

public interface JsInterfaceHolder {
    JsInterfaceHolder addJavaObject(String k, Object v);
}
