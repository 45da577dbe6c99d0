package com.intel.asf;

/** Provides a callback interface to hook onto security events.  An
 * implemenation of OnSecurityEventListener must be registered for the
 * particular security manager.
 * 
 * @see InterprocessSecurityManager#setOnSecurityEventListener(OnSecurityEventListener)
 * @see InterprocessWatch
 */
public interface OnSecurityEventListener {
	/** Notification of a security event.
	 * 
	 * @param event The event that took place.
	 * 
	 * @return An appropriate response to the security event.
	 * 
	 * @see FilesystemSecurityEvent
	 * @see ApplicationSecurityEvent
	 * @see InterprocessSecurityEvent
	 */
	public SecurityEventResponse onSecurityEvent(SecurityEvent event);
}
