/*
 * Mutable holder for an update's status code and progress, both starting at 0, written by
 * UpdateTaskImpl and read through UpdateState.
 */
package com.zenrivio.vsm.impl;

import com.zenrivio.sdk.vsm.UpdateState;

public class UpdateStateImpl implements UpdateState {
	private int status = 0;
	private float progress = 0f;
	
	public void setStatus(int status) {
		this.status = status;
	}
	
	public void setProgress(float progress) {
		this.progress = progress;
	}

	@Override
	public float getProgress() {
		return progress;
	}

	@Override
	public int getStatus() {
		return status;
	}

}
