package com.zenrivio.android.schedule;

import android.content.Context;

import java.util.Collection;
import java.util.Collections;

/**
 * The trigger that pauses the schedule.
 * @see com.zenrivio.android.schedule.ScheduleManager.Schedule#trigger
 * @see #getNextTriggerPoint
 */
public final class PausedTrigger implements ScheduleTrigger {

	private static final long serialVersionUID = 5666466660646831416L;

	/**
	 * Constructs a PausedTrigger object.
	 */
	public PausedTrigger() { }

	/**
	 * Indicates whether the PausedTrigger object is equal to the specified object.
	 * @see java.lang.Object#equals(Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// All instances are equal, so any two paused triggers compare and hash the same.
		return this == obj || (null != obj && obj instanceof PausedTrigger);
	}

	/**
	 * Returns an empty collection to pause the schedule.
	 * @see java.util.Collection#isEmpty
	 */
	@Override
	public Collection<TriggerPoint> getNextTriggerPoint(Context context, long when) {
		// An empty collection is the signal that no trigger point exists, which pauses the
		// schedule.
		return Collections.emptyList();
	}

	/**
	 * Returns the hash code value for the PausedTrigger.
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Uses the class hash so it stays consistent with equals treating all instances alike.
		return PausedTrigger.class.hashCode();
	}

	/**
	 * Returns a string that represents the PausedTrigger object.
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder string = new StringBuilder();
		string.append(getClass().getSimpleName()).append(" {");
		string.append("}");
		return string.toString();
	}
}
