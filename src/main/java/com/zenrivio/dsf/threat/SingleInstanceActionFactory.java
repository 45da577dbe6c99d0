/*
 * Keeps registered actions in a map from content type to action type to a SparseArray keyed by
 * request code. registerAction() files an action under each content type it supports and moves to
 * the next free key on collision. The lookups read that structure in ascending key order: the
 * first action, the one after a given action, or all of them. Lookups return null when nothing
 * matches or an exception occurs, and all lookup and registration methods synchronize on the
 * factory.
 */
package com.zenrivio.dsf.threat;

import android.content.Context;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Threat action factory keeping the registered action instances per content
 * type and action type.
 */
public class SingleInstanceActionFactory implements ActionFactoryIF {

	// Application context
	private final Context appContext;
	// Content type to action type to registered actions
	private final Map<String, Map<String, SparseArray<Action>>> actions = new HashMap<String, Map<String, SparseArray<Action>>>();

	/**
	 * Constructor of SingleInstanceActionFactory.
	 */
	public SingleInstanceActionFactory(Context context) {
		// Keeps the application context, or null when no context is given.
		this.appContext = context == null ? null : context.getApplicationContext();
	}

	@Override
	public synchronized Action getAction(String name, String contentType) {
		Action action = null;
		
		try {
			Map<String, SparseArray<Action>> acontentMap = actions.get(contentType);
			if (acontentMap != null) {
				SparseArray<Action> list = acontentMap.get(name);
				if (list != null) {
					// A SparseArray is ordered by key, so this is the action with the lowest
					// request code; arrays are only created together with a first entry.
					action = list.valueAt(0);
				}
			}
		} catch (Exception e) { 
			return null;			
		}
		
		return (action);
	}

	@Override
	public synchronized Action getAction(Action action, String contentType) {
		Action ret = null;
		
		try {
			Map<String, SparseArray<Action>> contentMap = actions.get(contentType);
			if (contentMap != null) {

				SparseArray<Action> actionList = contentMap.get(action.getActionType());
				if (actionList != null) {
					// Returns the action registered just after the given one. It is null when the
					// given action is last or not found (indexOfValue gives -1).
					int index = actionList.indexOfValue(action);
					ret = index < 0 ? null : actionList.valueAt(index + 1);
				}
			}
		} catch (Exception e) {
			// A null action throws at getActionType() and also ends here with null.
			return null;
		}
		
		return (ret);
	}

	public Context getContext() {
		return appContext;
	}
	
	@Override
	public synchronized List<Action> getActions(String name, String contentType) {
		try {
			Map<String, SparseArray<Action>> content = actions.get(contentType);
			if (content != null) {
				SparseArray<Action> acts = content.get(name);
				if (acts != null) {
					// get(keyAt(i)) is the i-th value, so the list follows ascending request-code
					// order.
					List<Action> ret = new ArrayList<Action>(acts.size());
					for(int i = 0; i < acts.size(); i++) {
						ret.add(acts.get(acts.keyAt(i)));
					}
					return (ret);
				}
			}
		} catch (Exception e) {
			return null;			
		}
		
		return (null);
	}

	/**
	 * Registering the same instance twice stores it twice, under two different keys.
	 */
	public synchronized void registerAction(Action action, int requestCode) {
		for (String content : action.getSupportedContentTypes()) {
			Map<String, SparseArray<Action>> contentMap = actions.get(content);
			if (contentMap == null) {
				contentMap = new HashMap<String, SparseArray<Action>>();
				actions.put(content, contentMap);
			}
			
			SparseArray<Action> actList = contentMap.get(action.getActionType());
			if (actList == null) {
				actList = new SparseArray<Action>();
				contentMap.put(action.getActionType(), actList);
			}
			
			int key = requestCode;
			// Probes upward for a free key, e.g. requestCode 10 with 10 and 11 taken stores the
			// action at 12.
			while (actList.get(key) != null) {
				key ++;
			}
			actList.put(key, action);
		}
	}
}
