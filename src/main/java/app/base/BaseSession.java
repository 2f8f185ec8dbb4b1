/*
 * Abstract base joining the ScreenState and AgentState contracts, adding no members.
 */
package app.base;

import agent.AgentState;
import screen.ScreenState;

public abstract class BaseSession implements ScreenState, AgentState {
    
}
