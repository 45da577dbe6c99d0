package com.zenrivio.android.schedule;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.network.NetworkManager;
import com.zenrivio.utils.LocalRandom;

import java.text.DateFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * This class describes the conditions of triggering periodical scheduled events.
 */
public class PeriodicTrigger implements ScheduleTrigger {

	private static final long serialVersionUID = 3329513989294034301L;

	// Constraints and trigger definitions.
	protected final long mEligibleTiming;
	protected final long mEligibleDuration;
	protected final long mEligiblePeriod;
	protected final boolean mIsLocalTime;
	protected final long mRandomJitter;
	protected final long mMinInterval;
	protected final boolean mRequiresWakeup;
	protected final boolean mRequiresInactive;
	protected final boolean mRequiresCharging;
	protected final int mRequiredBatteryLevel;
	protected final NetworkManager.Constraint mRequiredNetwork;
	
	private transient int cachedHash = 0;
	 
	protected PeriodicTrigger(long eligibleTiming, long eligibleDuration, long eligiblePeriod, 
			boolean isLocalTime, long randomJitter, long minInterval, boolean requiresWakeup, 
			boolean requiresInactive, boolean requiresCharging, int requiredBatteryLevel, 
			NetworkManager.Constraint requiredNetwork) {

		this.mEligibleTiming = eligibleTiming;
		this.mEligibleDuration = eligibleDuration;
		this.mEligiblePeriod = eligiblePeriod;
		this.mIsLocalTime = isLocalTime;
		this.mRandomJitter = randomJitter;
		this.mMinInterval = minInterval;
		this.mRequiresWakeup = requiresWakeup;
		this.mRequiresInactive = requiresInactive;
		this.mRequiresCharging = requiresCharging;
		this.mRequiredBatteryLevel = requiredBatteryLevel;
		this.mRequiredNetwork = requiredNetwork;
	}

	/**
	 * Indicates whether the PeriodicTrigger object is equal to the specified object.
	 * @see java.lang.Object#equals(Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		
		if (!(obj instanceof PeriodicTrigger)) {
			return false;
		}

		PeriodicTrigger other = (PeriodicTrigger)obj;
		return  this.mEligibleTiming == other.mEligibleTiming &&
				this.mEligibleDuration == other.mEligibleDuration &&
				this.mEligiblePeriod == other.mEligiblePeriod &&
				this.mIsLocalTime == other.mIsLocalTime &&
				this.mRandomJitter == other.mRandomJitter &&
				this.mMinInterval == other.mMinInterval &&
				this.mRequiresWakeup == other.mRequiresWakeup &&
				this.mRequiresInactive == other.mRequiresInactive&&
				this.mRequiresCharging == other.mRequiresCharging &&
				this.mRequiredBatteryLevel == other.mRequiredBatteryLevel &&
				this.mRequiredNetwork == other.mRequiredNetwork;
	}

	/**
	 * @param context the surrounding context
	 * @param when the time of the last execution
	 * @return a builder for the trigger point.
	 */
	protected TriggerPoint.Builder getBuilderForNext(Context context, long when) {
		TriggerPoint.Builder builder = new TriggerPoint.Builder();

		long previousExecutionTime = getPreviousExecutionTime(context, when);
		long currExecutionTime = System.currentTimeMillis();

		// Configure the base trigger time.
		long offset = 0;
		if (mIsLocalTime) {
			// For local-time triggers the zone offset at the current moment, including daylight
			// saving, shifts the base timing.
			offset = -TimeZone.getDefault().getOffset(currExecutionTime);
		}
		// Saturated adds keep an infinite duration of Long.MAX_VALUE from overflowing; e.g. timing
		// 0 plus duration MAX gives end MAX.
		long baseTime = TimeUtils.saturatedAdd(mEligibleTiming, offset + getJitter());
		long endTime = TimeUtils.saturatedAdd(baseTime, mEligibleDuration);
		// Positive only when the previous execution time lies in the future relative to now.
		long nextToLastExecutionTime = previousExecutionTime - currExecutionTime;
		
		// If the previous time is more than half a period ahead, the raw window is used instead of
		// one derived from the previous run; with the default infinite period this branch is never
		// taken for finite times.
		if (nextToLastExecutionTime > this.mEligiblePeriod / 2) {
			builder.setTiming(baseTime, endTime, this.mEligiblePeriod);
		} else {
			// Otherwise the window is moved to follow the previous execution within the period.
			Pair<Long, Long> pair = TimeUtils.getNextTimeWindow(previousExecutionTime, baseTime, endTime, this.mEligiblePeriod);
			builder.setTiming(pair.first, pair.second, this.mEligiblePeriod);

			long upperBound = previousExecutionTime + this.mMinInterval;
			// The latency bound is the previous run plus the minimum interval, e.g. 1000 + 500
			// gives 1500.
			builder.setLatency(upperBound);
		}

		builder.setRequiresWakeup(this.mRequiresWakeup).setRequiresInactive(this.mRequiresInactive);
		builder.setRequiredNetwork(this.mRequiredNetwork).setRequiresCharging(this.mRequiresCharging).setRequiredBatteryLevel(this.mRequiredBatteryLevel);
		
		return builder;
	}

	/**
	 * This method calculates jitter if defined.
	 */
	protected long getJitter() {
		// Jitter is uniform in [0, mRandomJitter); zero or negative bounds disable it. Each call
		// draws a new value, so repeated calls give different base times.
		return  0L >= mRandomJitter ? 0L : LocalRandom.current().nextLong(mRandomJitter);
	}

	/**
	 * This method returns the next trigger point.
	 * @see com.zenrivio.android.schedule.ScheduleTrigger#getNextTriggerPoint(Context, long)
	 */
	@Override
	public Collection<TriggerPoint> getNextTriggerPoint(Context context, long when) {
		TriggerPoint triggerPoint = getBuilderForNext(context, when).build();
		if (Tracer.isLoggable(PeriodicTrigger.class.getSimpleName(), Log.DEBUG)) {
			Tracer.d(PeriodicTrigger.class.getSimpleName(), "getNextTriggerPoint(" + when + ") = " + triggerPoint);
		}
		return Collections.singletonList(triggerPoint);
	}

	/**
	 * This method returns the previous execution time.
	 * @param context the surrounding context
	 * @param when the time of the last execution
	 * @return the previous execution time
	 */
	protected long getPreviousExecutionTime(Context context, long when) {
		// Subclasses may override to derive the previous time from stored state; by default the
		// given time is used as is.
		return when;
	}

	/**
	 * Returns the hash code value for the PeriodicTrigger object.
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// A computed hash of exactly 0 is recomputed on every call; the cache is not synchronized,
		// but recomputation yields the same value.
		if (this.cachedHash == 0) {
			int result = this.cachedHash;
			// Long fields are truncated to int, so values differing only in high bits collide;
			// equals still distinguishes them.
			result = 31 * result + (int) mEligibleTiming;
			result = 31 * result + (int) mEligibleDuration;
			result = 31 * result + (int) mEligiblePeriod;
			result = 2 * result + (this.mIsLocalTime ? 1 : 0);
			result = 31 * result + (int) mRandomJitter;
			result = 31 * result + (int) mMinInterval;
			result = 2 * result + (this.mRequiresWakeup ? 1 : 0);
			result = 2 * result + (this.mRequiresInactive ? 1 : 0);
			result = 2 * result + (this.mRequiresCharging ? 1 : 0);
			result = 31 * result + mRequiredBatteryLevel;
			// A null network constraint contributes 0, and each enum value its ordinal plus one,
			// so null and the first value differ.
			result = 3 * result + ((null != this.mRequiredNetwork) ? this.mRequiredNetwork.ordinal() + 1 : 0);
			this.cachedHash = result;
		}
		return this.cachedHash;
	}

	/**
	 * Returns a string that represents the PeriodicTrigger object.
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder string = new StringBuilder();
		string.append("PeriodicTrigger").append(" { ");
		// Only the date part of the timing is printed, in US short format.
		string.append("mEligibleTiming = ").append(DateFormat.getDateInstance(DateFormat.SHORT, Locale.US).format(new Date(mEligibleTiming)));
		string.append(", mEligibleDuration = ").append( (Long.MAX_VALUE == mEligibleDuration) ? "INFINITE" : mEligibleDuration);
		string.append(", mEligiblePeriod = ").append( (Long.MAX_VALUE == mEligiblePeriod) ? "INFINITE" : mEligiblePeriod);
		string.append(", mIsLocalTime = ").append(mIsLocalTime);
		string.append(", mRandomJitter = ").append(mRandomJitter);
		string.append(", mMinInterval = ").append(mMinInterval);
		string.append(", mRequiresWakeup = ").append(mRequiresWakeup);
		string.append(", mRequiresInactive = ").append(mRequiresInactive);
		string.append(", mRequiresCharging = ").append(mRequiresCharging);
		string.append(", mRequiredBatteryLevel = ").append(mRequiredBatteryLevel);
		string.append(", mRequiredNetwork = ").append(mRequiredNetwork);
		string.append(" }");
		return string.toString();
	}
	
	public static final class Builder {

		// Trigger definitions.
		private long eligibleTiming;
		private long eligibleDuration;
		private long eligiblePeriod;
		private boolean isLocalTime;
		private long randomJitter;
		private long minInterval;
		private boolean requiresWakeup;
		private boolean requiresInactive;
		private boolean requiresCharging;
		private int requiredBatteryLevel;
		private NetworkManager.Constraint requiredNetwork;

		/**
		 * Constructs a PeriodicTrigger.Builder object.
		 */
		public Builder() {
			this.eligibleTiming = 0L;
			// Duration and period default to Long.MAX_VALUE, which toString prints as INFINITE.
			this.eligibleDuration = Long.MAX_VALUE;
			this.eligiblePeriod = Long.MAX_VALUE;
			this.isLocalTime = false;
			this.randomJitter = 0L;
			this.minInterval = 0L;
			this.requiresWakeup = false;
			this.requiresInactive = false;
			this.requiresCharging = false;
			this.requiredBatteryLevel = 0;
			this.requiredNetwork = null;
		}

		/**
		 * Configures the timing and period.
		 * @param timing the eligible timing
		 * @param duration the eligible duration
		 * @param period the eligible period, at least the duration
		 * @return a reference to this object.
		 */
		public Builder setPeriodic(long timing, long duration, long period) {
			this.eligibleTiming = timing;
			this.eligibleDuration = duration;
			// The period is raised to at least the duration so that windows never overlap, e.g.
			// duration 10 with period 5 gives period 10.
			this.eligiblePeriod = Math.max(period, duration);
			return this;
		}

		/**
		 * Configures the timing and period.
		 * @param timing the eligible timing
		 * @param period the eligible duration and period
		 * @return a reference to this object.
		 */
		public Builder setPeriodic(long timing, long period) {
			// Duration equals period, so the windows tile time with no gap.
			this.setPeriodic(timing, period, period);
			return this;
		}

		/**
		 * Builds a PeriodicTrigger object.
		 * @return the new PeriodicTrigger
		 */
		public PeriodicTrigger build() {
			return new PeriodicTrigger(eligibleTiming, eligibleDuration, eligiblePeriod, 
					isLocalTime, randomJitter, minInterval, requiresWakeup, 
					requiresInactive, requiresCharging, requiredBatteryLevel, 
					requiredNetwork);
		}

		/**
		 * Sets if the trigger is based on local time.
		 * @param isLocalTime
		 * @return a reference to this object.
		 */
		public Builder setBasedOnLocalTime(boolean isLocalTime) {
			this.isLocalTime = isLocalTime;
			return this;
		}

		/**
		 * Sets the minimal execution interval.
		 * @param interval
		 * @return a reference to this object.
		 */
		public Builder setMinInterval(long interval) {
			this.minInterval = interval;
			return this;
		}

		/**
		 * Sets the upper bound of the random jitter added to the execution time.
		 * @param jitters
		 * @return a reference to this object.
		 */
		public Builder setRandomJitter(long jitters) {
			this.randomJitter = jitters;
			return this;
		}

		/**
		 * Sets the minimal battery level required by the execution of the schedule.
		 * @param batteryLevel
		 * @return a reference to this object.
		 */
		public Builder setRequiredBatteryLevel(int batteryLevel) {
			this.requiredBatteryLevel = batteryLevel;
			return this;
		}

		/**
		 * Sets the required network status.
		 * @param network
		 * @return a reference to this object.
		 */
		public Builder setRequiredNetwork(NetworkManager.Constraint network) {
			this.requiredNetwork = network;
			return this;
		}

		/**
		 * Sets whether the schedule requires charging.
		 * @param requiresCharging
		 * @return a reference to this object.
		 */
		public Builder setRequiresCharging(boolean requiresCharging) {
			this.requiresCharging = requiresCharging;
			return this;
		}

		/**
		 * Sets whether the schedule requires device inactivity.
		 * @param requiresInactive
		 * @return a reference to this object.
		 */
		public Builder setRequiresInactive(boolean requiresInactive) {
			this.requiresInactive = requiresInactive;
			return this;
		}

		/**
		 * Sets whether the schedule requires waking up the device.
		 * @param requiresWakeup
		 * @return a reference to this object.
		 */
		public Builder setRequiresWakeup(boolean requiresWakeup) {
			this.requiresWakeup = requiresWakeup;
			return this;
		}
	}
}
