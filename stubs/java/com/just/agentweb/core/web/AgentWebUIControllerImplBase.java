/* Stand-in for AgentWeb's AgentWebUIControllerImplBase (com.just.agentweb.core.web): the base of this app's
   UIController; the stand-in AgentWeb shows no UI of its own through it. */
package com.just.agentweb.core.web;

public class AgentWebUIControllerImplBase {
}
