package agent;

/**
 * An agent's state, as app/base's BaseChannel and BaseSession name it. Declares no members.
 */
public interface AgentState {
}
