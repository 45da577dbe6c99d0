package com.zenrivio.sdk.vsm;

/**
 * An interface implemented by the task of update.
 */
public interface UpdateTask {
	/**
	 * Sends a request to cancel the update. In order to make sure update 
	 * is canceled, {@link UpdateState#getStatus()} needs to be checked each time.
	 */
	public void cancel();
	/**
	 * Retrieves the current state of update.
	 * @return the instantiated state of UpdateState
	 */
    public UpdateState getState();
}
