package com.zenrivio.csp.internal.base.eventdispatcher;

/**
 *  Event registration details.
 */
public class CspInternalEventRegistration {

    private CspEventContext context;
	private CspEventIdentity identity;
	private IEventsListener listener;
	
	/**
	 * Returns context
	 * 
	 * @return context
	 */
	public CspEventContext getContext()
	{
		return context;
	}
	/**
	 * Returns context identity
	 * 
	 * @return identity
	 */
	public CspEventIdentity getIdentity() {
		return identity;
	}
	
	/**
	 * Returns listener used for event
	 * 
	 * @return listener
	 */
	public IEventsListener getListener()
	{
		return listener;
	}
	
	/**
	 * Include context into registration
	 * 
	 * @param value context object to be included
	 */
	public void setContext(CspEventContext value)
	{
		context = value;
	}
	
	/**
	 * Include identity into registration
	 * 
	 * @param value identity to be included
	 */
	public void setIdentity(CspEventIdentity value)
	{
		identity = value;
	}
	/**
	 * Include listener into registration
	 * 
	 * @param value listener to be included
	 */
	public void setListener(IEventsListener value)
	{
		// No null check is made here. A registration may hold a null listener.
		listener = value;
	}

}
