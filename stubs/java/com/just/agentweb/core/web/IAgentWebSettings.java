/* Stand-in for AgentWeb's IAgentWebSettings (com.just.agentweb.core.web): the type this app hands AgentWeb. */
package com.just.agentweb.core.web;

public interface IAgentWebSettings {
}
