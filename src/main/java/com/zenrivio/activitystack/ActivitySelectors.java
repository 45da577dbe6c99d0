/*
 * Ready-made ActivitySelector predicates for ActivityStack searches and finishes, matching by
 * class or by instance identity.
 */
package com.zenrivio.activitystack;

import android.app.Activity;

import com.zenrivio.activitystack.ActivityStack.ActivitySelector;

/** <p>A collection of useful selectors.</p>
 *
 */
public final class ActivitySelectors
{

	/**
	 * A single stateless instance that matches every Activity, so it can be shared.
	 */
	public static final ActivitySelector Any = new AnySelector();

	public static final class InstanceOf implements ActivitySelector
	{

		public InstanceOf(final Class<?> type)
		{
			this.type = type;
		}

		@Override
		public boolean select(final Activity activity)
		{
			// isInstance also matches subclasses of the given type.
			return this.type.isInstance(activity);
		}

		private final Class<?> type;
	}

	public static final class NonInstanceOf implements ActivitySelector
	{

		public NonInstanceOf(final Class<?> type)
		{
			this.type = type;
		}

		@Override
		public boolean select(final Activity activity)
		{
			return !this.type.isInstance(activity);
		}

		private final Class<?> type;
	}

	public static final class Others implements ActivitySelector
	{

		public Others(final Activity activity)
		{
			this.activity = activity;
		}

		@Override
		public boolean select(final Activity activity)
		{
			// Compares references rather than using equals, so only this exact instance is
			// excluded.
			return (this.activity != activity);
		}

		private final Activity activity;
	}

	public static final class OtherInstances implements ActivitySelector
	{

		public OtherInstances(final Activity activity)
		{
			this.activity = activity;
		}

		@Override
		public boolean select(final Activity activity)
		{
			// Matches Activities of the same runtime class as the given one, or of a subclass,
			// while excluding the given instance itself.
			return ((this.activity != activity) && this.activity.getClass().isInstance(activity));
		}

		private final Activity activity;
	}

	static final class AnySelector implements ActivitySelector
    {
		@Override
		public boolean select(final Activity activity)
		{
			return true;
		}
    }
}
