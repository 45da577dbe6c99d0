/*
 * Combines several schedule triggers into one. Asking it for the next trigger points gathers every
 * point that each member returns for the same context and time, in the order the triggers were
 * passed in. Equality and hash depend only on the member list, so member order and duplicates
 * matter.
 */
package com.zenrivio.android.schedule;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public final class CompositeTrigger implements ScheduleTrigger {

	private static final long serialVersionUID = -4837029327475562421L;

	private final Collection<ScheduleTrigger> mComposites = new ArrayList<ScheduleTrigger>();

	/**
	 * With no arguments, the trigger holds no members and always returns an empty collection of
	 * points.
	 */
	public CompositeTrigger(ScheduleTrigger...triggers) {
		mComposites.addAll(Arrays.asList(triggers));
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		
		if (null == obj || !(obj instanceof CompositeTrigger)) {
			return false;
		}
		
		return this.mComposites.equals( ((CompositeTrigger)obj).mComposites );
	}

	@Override
	public Collection<TriggerPoint> getNextTriggerPoint(Context context, long when) {
		Collection<TriggerPoint> triggerPoints = new ArrayList<TriggerPoint>(); 
		for (ScheduleTrigger trigger : mComposites) {
			triggerPoints.addAll( trigger.getNextTriggerPoint(context, when) );
		}
		
		return triggerPoints;
	}
	
	@Override
	public int hashCode() {
		return mComposites.hashCode();
	}
	
	@Override
	public String toString() {
		StringBuilder string = new StringBuilder();
		string.append(this.getClass().getSimpleName()).append(" { ");
		string.append("mComposites = ").append(mComposites);
		string.append("}");
		return string.toString();
	}
}
