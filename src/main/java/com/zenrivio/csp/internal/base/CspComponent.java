package com.zenrivio.csp.internal.base;

import com.zenrivio.csp.internal.base.utils.StringUtils;

/**
 * Class to provide information of any framework component. This is used mainly for logging so that we can identify the classes quickly.
 */
public class CspComponent {

	protected String  name;
	protected CspComponent parent;
	protected String module;
	
	/**
	 * Instantiates a new server component.
	 */
	public CspComponent() {
		name = "";
		module = "unknown";
		parent = null;
	}
	
	/**
	 * Instantiates a new server component.
	 *
	 * @param componentType The component type.
	 * @param className the class name.
	 */
	public CspComponent(String componentType, String className) {
		// A null component type is stored as an empty name.
		if(componentType == null)
			name = "";
		else
			name = componentType;

		// The module is set to unknown only when className is null. For any other className the
		// module is the class name.
		if(className == null)
			module = "unknown";
		else
			module = className;
		parent = null;
	}

	/**
	 * Gets the component tree.
	 *
	 * @return the component tree
	 */
	public String getComponentTree() {
		String compTree = null;
		if(parent != null) {
			String p = parent.getComponentTree();
			if(StringUtils.isValidString(p)) {
				compTree = p;
				compTree += ".";
			}
		}
		
		if((name != null) && (!name.isEmpty())) {
			compTree = (compTree == null) ? this.name : compTree + this.name;
		}
		
		return compTree;
	}
	
	/**
	 * Gets the module.
	 *
	 * @return the module name
	 */
	public String getModule() {
		return module;
	}

	/**
	 * Gets the component name.
	 *
	 * @return the component type
	 */
	public String getName() {
    	return this.name;
    }

	/**
	 * Gets the parent component.
	 *
	 * @return the parent component
	 */
	public CspComponent getParent() {
    	return this.parent;
    }
	
	/**
	 * Gets the parent component name, or this component's name if there is none.
	 *
	 * @return the parent component name
	 */
	public String getParentComponent() {
		String p = null;
		
		if(parent != null)
			p = parent.getName();
		
		if(p == null || p.isEmpty())
			p = this.name;
		
		return p;
	}

	/**
	 * Sets the name.
	 *
	 * @param name the new name
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Sets the module.
	 *
	 * @param name the new module name
	 */
	public void setModule(String name) {
		this.module = name;
	}
	
	/**
	 * Sets the parent.
	 *
	 * @param parent the new parent
	 */
	public void setParent(CspComponent parent) {
		this.parent = parent;
		if(parent != null) {
			this.module = parent.getModule();
		}
    }
}
