package com.zenrivio.activitystack;

import android.app.Activity;
import android.content.Intent;

/** <p>Records the {@link Activity} instances of the App, across all tasks,
 * and allows clients to find or finish them. It also tracks the visibility
 * of Activities to compute sessions, and can be used to start Activities.</p>
 *
 * <p>The <b>main task</b> is the task whose root Activity has the
 * application's task affinity.</p>
 */
public interface ActivityStack
{
	/**
	 * Key under which the implementation is registered with the Framework and looked up by the
	 * delegate.
	 */
	public static final String NAME = "mfe.activity_stack";


	/** <p>Instances of this interface are used to select
	 * Activity instances from the ActivityStack.</p>
	 */
	static public interface ActivitySelector
	{
		/**
		 * Returns true for activities that a find or finish call should act on. It may be called
		 * for every recorded activity, so it should be cheap and free of side effects.
		 */
		public boolean select(Activity activity);
	}


	/** <p>Finds an Activity in the ActivityStack using
	 * the selector provided.</p>
	 *
	 * @see ActivitySelector
	 *
	 * @param selector A predicate to select an Activity.
	 * @return The first selected Activity or
	 * {@code null}, if there are no Activities matching
	 * the predicate.
	 */
	public Activity findActivity(ActivitySelector selector);


	/** <p>Finds an Activity in the main task using
	 * a selector.</p>
	 *
	 * @param selector A predicate to select an Activity.
	 * @return The first selected Activity or
	 * {@code null}, if there are no Activities matching
	 * the predicate.
	 */
	public Activity findActivityInMainTask(ActivitySelector selector);


	/** <p>Finds an Activity in the specified task using
	 * a selector.</p>
	 *
	 * @param task     The task ID where to look for Activity instances.
	 * @param selector A predicate to select an Activity.
	 * @return The first selected Activity or
	 * {@code null}, if there are no Activities matching
	 * the predicate.
	 */
	public Activity findActivityInTask(int task, ActivitySelector selector);


	/** <p>Finishes all the Activity instances of the whole App
	 * that are selected by the provided selector.</p>
	 *
	 * @param selector A predicate to select an Activity.
	 */
	public void finishActivities(ActivitySelector selector);


	/** <p>Finishes all the Activity instances of the main task
	 * that are selected by the provided selector.</p>
	 *
	 * @param selector A predicate to select an Activity.
	 */
	public void finishActivitiesInMainTask(ActivitySelector selector);


	/** <p>Finishes all the Activity instances in the specified task
	 * that are selected by the provided selector.</p>
	 *
	 * @param task     The task ID to use.
	 * @param selector A predicate to select Activity instances.
	 */
	public void finishActivitiesInTask(int task, ActivitySelector selector);


	/** <p>Gets the time elapsed since the end of the last session, in milliseconds.</p>
	 *
	 * @return The elapsed time in milliseconds.
	 */
	public long getElapsedTimeBetweenLastSession();


	/**
	 * <p>Returns the start time of the current session.</p>
	 *
	 * @return The starting time of the session.
	 */
	public long getSessionStartTime();


	/** <p>Marks an Activity as no longer visible.</p>
	 *
	 * @param activity The Activity to mark invisible.
	 */
	public void markActivityInvisible(Activity activity);


	/** <p>Marks an Activity as visible.</p>
	 *
	 * @param activity The Activity to mark visible.
	 */
	public void markActivityVisible(Activity activity);


	/** <p>Registers an Activity with the ActivityStack.</p>
	 *
	 * @param activity The Activity instance to be recorded to the ActivityStack.
	 */
	public void pushActivity(Activity activity);


	/** <p>Un-registers an Activity from the ActivityStack.</p>
	 *
	 * @param activity The Activity to remove.
	 */
	public void popActivity(Activity activity);


	/** <p>Moves the main task to the front.
	 *
	 * <p>If there is no main task, does nothing.</p>
	 */
	public void moveMainTaskToFront();

	/** <p>Gets the number of Activity instances in all tasks.</p>
	 *
	 * @return The number of Activities in the App's tasks.
	 */
	public int numberOfActivities();


	/** <p>Gets the number of Activity instances in the application's main task.</p>
	 *
	 * @return The number of Activities in the main task.
	 */
	public int numberOfActivitiesInMainTask();


	/** <p>Gets the number of Activity instances in the specified task.</p>
	 *
	 * @param task The id of the Task to explore.
	 * @return The number of Activities in the selected task.
	 */
	public int numberOfActivitiesInTask(int task);


	/** <p>Starts an Activity with the specified {@link Intent}.</p>
	 *
	 * @param intent        The intent to launch.
	 * @param forceActivity if set to true, this parameter will force using
	 *                      an activity to launch the intent.
	 */
	public void startActivity(Intent intent, boolean forceActivity);
}
