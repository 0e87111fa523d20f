/* Stand-in for AgentWeb's AbsAgentWebUIController (com.just.agentweb.core.web): the base type only. */
package com.just.agentweb.core.web;

public abstract class AbsAgentWebUIController {
}
