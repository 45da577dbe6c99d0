package com.elmetor.analytics.framework.filter;

import com.elmetor.analytics.framework.configuration.IConfiguration;
import com.elmetor.analytics.framework.exception.InitializationException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Help to create condition collection from the configuration and evaluate the
 * event
 */
public class RegexConditionCollection implements IConditionCollection {
	protected List<ICondition> conditions = new ArrayList<ICondition>();

	/**
	 * Constructor
	 * 
	 * @param conditionNodes
	 *            Condition group configuration.
	 * @throws InitializationException
	 */
	public RegexConditionCollection(List<IConfiguration> conditionNodes) throws InitializationException {
		// The list must not be null; a bad regex in any node fails the whole collection.
		for (IConfiguration conditionNode : conditionNodes) {
			RegexCondition condition = new RegexCondition(conditionNode);
			this.conditions.add(condition);
		}
	}

	/**
	 * Evaluate map on the set of rules.
	 * 
	 * @param attributes
	 *            Attributes.
	 * @return true|false Return true if conditions are matched else return
	 *         false.
	 */
	@Override
	public boolean evaluate(Map<String, String> attributes) {
		// The conditions are ORed: the first match returns true, and an empty collection returns
		// false.
		for (ICondition condition : this.conditions) {
			if (condition.evaluate(attributes)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public List<ICondition> getConditions() {
		return this.conditions;
	}
}
