package com.zenrivio.android.schedule;

import com.zenrivio.android.network.NetworkManager;

import java.io.Serializable;

/**
 * A point at which a schedule may run: a time window repeating every interval, the earliest time
 * (latency) and the conditions the execution requires.
 */
public final class TriggerPoint implements Serializable {

	private static final long serialVersionUID = 1L;

	final long windowStart;
	final long windowEnd;
	final long windowInterval;
	final long latency;
	final boolean requiresWakeup;
	final boolean requiresInactive;
	final boolean requiresCharging;
	final int requiredBatteryLevel;
	final NetworkManager.Constraint requiredNetwork;

	private TriggerPoint(Builder builder) {
		this.windowStart = builder.windowStart;
		this.windowEnd = builder.windowEnd;
		this.windowInterval = builder.windowInterval;
		this.latency = builder.latency;
		this.requiresWakeup = builder.requiresWakeup;
		this.requiresInactive = builder.requiresInactive;
		this.requiresCharging = builder.requiresCharging;
		this.requiredBatteryLevel = builder.requiredBatteryLevel;
		this.requiredNetwork = builder.requiredNetwork;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TriggerPoint)) {
			return false;
		}
		TriggerPoint other = (TriggerPoint) obj;
		return this.windowStart == other.windowStart &&
				this.windowEnd == other.windowEnd &&
				this.windowInterval == other.windowInterval &&
				this.latency == other.latency &&
				this.requiresWakeup == other.requiresWakeup &&
				this.requiresInactive == other.requiresInactive &&
				this.requiresCharging == other.requiresCharging &&
				this.requiredBatteryLevel == other.requiredBatteryLevel &&
				this.requiredNetwork == other.requiredNetwork;
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + (int) (windowStart ^ (windowStart >>> 32));
		result = 31 * result + (int) (windowEnd ^ (windowEnd >>> 32));
		result = 31 * result + (int) (windowInterval ^ (windowInterval >>> 32));
		result = 31 * result + (int) (latency ^ (latency >>> 32));
		result = 2 * result + (requiresWakeup ? 1 : 0);
		result = 2 * result + (requiresInactive ? 1 : 0);
		result = 2 * result + (requiresCharging ? 1 : 0);
		result = 31 * result + requiredBatteryLevel;
		result = 3 * result + (null != requiredNetwork ? requiredNetwork.ordinal() + 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("TriggerPoint { ")
				.append("windowStart = ").append(windowStart)
				.append(", windowEnd = ").append(Long.MAX_VALUE == windowEnd ? "INFINITE" : windowEnd)
				.append(", windowInterval = ").append(Long.MAX_VALUE == windowInterval ? "INFINITE" : windowInterval)
				.append(", latency = ").append(latency)
				.append(", requiresWakeup = ").append(requiresWakeup)
				.append(", requiresInactive = ").append(requiresInactive)
				.append(", requiresCharging = ").append(requiresCharging)
				.append(", requiredBatteryLevel = ").append(requiredBatteryLevel)
				.append(", requiredNetwork = ").append(requiredNetwork)
				.append(" }").toString();
	}

	public static final class Builder {
		private long windowStart = 0L;
		private long windowEnd = Long.MAX_VALUE;
		private long windowInterval = Long.MAX_VALUE;
		private long latency = 0L;
		private boolean requiresWakeup;
		private boolean requiresInactive;
		private boolean requiresCharging;
		private int requiredBatteryLevel;
		private NetworkManager.Constraint requiredNetwork;

		/**
		 * Sets the time window [start, end) and the interval at which it repeats.
		 */
		public Builder setTiming(long start, long end, long interval) {
			this.windowStart = start;
			this.windowEnd = end;
			this.windowInterval = interval;
			return this;
		}

		/**
		 * Sets the earliest time of the execution.
		 */
		public Builder setLatency(long latency) {
			this.latency = latency;
			return this;
		}

		public Builder setRequiresWakeup(boolean requiresWakeup) {
			this.requiresWakeup = requiresWakeup;
			return this;
		}

		public Builder setRequiresInactive(boolean requiresInactive) {
			this.requiresInactive = requiresInactive;
			return this;
		}

		public Builder setRequiresCharging(boolean requiresCharging) {
			this.requiresCharging = requiresCharging;
			return this;
		}

		public Builder setRequiredBatteryLevel(int batteryLevel) {
			this.requiredBatteryLevel = batteryLevel;
			return this;
		}

		public Builder setRequiredNetwork(NetworkManager.Constraint network) {
			this.requiredNetwork = network;
			return this;
		}

		public TriggerPoint build() {
			return new TriggerPoint(this);
		}
	}
}
