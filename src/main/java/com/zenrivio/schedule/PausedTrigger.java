/*
 * A trigger that never fires: its next trigger time is always Long.MAX_VALUE, and every
 * PausedTrigger instance compares equal and shares one hash code.
 */
package com.zenrivio.schedule;

import android.content.Context;

/**
 * Represents a paused trigger.
 * 
 */
public final class PausedTrigger implements ScheduleTrigger {
	private static final long serialVersionUID = 9058553217659294547L;

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (null != object && object instanceof PausedTrigger) {
			return true;
		}

		return false;
	}

	@Override
	public long getNextTriggerTime(Context context, long clock,
			long previousTriggerTime) {
		// Long.MAX_VALUE is the value ScheduleTrigger documents for no further trigger, and
		// Schedule.toString prints it as [STOPPED].
		return Long.MAX_VALUE;
	}

	@Override
	public int hashCode() {
		return PausedTrigger.class.hashCode();
	}

	@Override
	public String toString() {
		return "PausedTrigger {}";
	}
}
