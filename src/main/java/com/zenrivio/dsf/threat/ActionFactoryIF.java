package com.zenrivio.dsf.threat;

import java.util.List;

/**
 * This class is responsible for returning the proper action and its dependent
 * for a specific kind of threat.
 */
public interface ActionFactoryIF {
	/**
	 * Get the dependant action of the given action for the given content type.
	 */
	public Action getAction(Action action, String contentType);

	/**
	 * Get the threat action based on action name and content type.
	 */
	public Action getAction(String name, String contentType);

	/**
	 * Get the all eligible actions based on action name and content type.
	 * 
	 * @param name the name of action type.
	 * @param contentType the type of content that action operate on.
	 * 
	 * @return all actions found, or null if no action found.
	 */
	public List<Action> getActions(String name, String contentType);
}
