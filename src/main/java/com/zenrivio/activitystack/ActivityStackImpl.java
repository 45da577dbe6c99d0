/*
 * Records every pushed Activity in a per-task list held in a SparseArray keyed by task id, and
 * answers find, finish and count calls by walking those lists. pushActivity and popActivity must
 * bracket each Activity's life so the lists and mainTaskId stay current. The main task is chosen
 * when a new task gets its first Activity, and is cleared when that task empties.
 * markActivityVisible and markActivityInvisible keep a visible counter and elapsedRealtime
 * timestamps, from which the session start and the gap between sessions are derived. startActivity
 * launches into the main task when one is known, and otherwise into a new task.
 */
package com.zenrivio.activitystack;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.GenericDelegable;

import java.util.LinkedList;
import java.util.List;

/** <p>The default implementation of the ActivityStack.</p>
 *
 * <p>Activities are kept per task id; the main task is the first task
 * whose root Activity has the application's task affinity.</p>
 */
public class ActivityStackImpl extends GenericDelegable implements ActivityStack
{
    public ActivityStackImpl(final Context context)
    {
        super(context);
        // The application's affinity is captured once; isAffinityTaskRoot compares each candidate
        // task's root against it.
        this.taskAffinity = context.getApplicationInfo().taskAffinity;
    }


    @Override
    public Activity findActivity(final ActivitySelector selector)
    {
        // SparseArray.valueAt walks tasks in ascending task id order. Within a task, the newest
        // Activity comes first because pushActivity uses addFirst.
        for (int i = 0; i < this.tasks.size(); ++i) {
            for (final Activity activity : this.tasks.valueAt(i)) {
                if (selector.select(activity)) {
                    return activity;
                }
            }
        }
        return null;
    }

    @Override
    public Activity findActivityInMainTask(final ActivitySelector selector)
    {
        return findActivityInTask(this.mainTaskId, selector);
    }

    @Override
    public Activity findActivityInTask(final int task, final ActivitySelector selector)
    {
        final LinkedList<Activity> activities = this.tasks.get(task);

        if (null != activities) {
            for (final Activity activity : activities) {
                if (selector.select(activity)) {
                    return activity;
                }
            }
        }
        return null;
    }

    @Override
    public void finishActivities(final ActivitySelector selector)
    {
        for (int i = 0; i < this.tasks.size(); ++i) {
            for (final Activity activity : this.tasks.valueAt(i)) {
                if (selector.select(activity)) {
                    // finish() only asks the Activity to close; the Activity stays in the list
                    // until popActivity is called for it.
                    activity.finish();
                }
            }
        }
    }

    @Override
    public void finishActivitiesInMainTask(final ActivitySelector selector)
    {
        finishActivitiesInTask(this.mainTaskId, selector);
    }

    @Override
    public void finishActivitiesInTask(final int task, final ActivitySelector selector)
    {
        final LinkedList<Activity> activities = this.tasks.get(task);

        if (null != activities) {
            for (final Activity activity : activities) {
                if (selector.select(activity)) {
                    activity.finish();
                }
            }
        }
    }

    @Override
    public String getName()
    {
        return ActivityStack.NAME;
    }

    @Override
    public long getElapsedTimeBetweenLastSession()
    {
        long answer = Long.MAX_VALUE;

        // A lastTransitionTime of 0 means the app has never become fully invisible, so there is no
        // previous session and MAX_VALUE is returned.
        if (0 != this.lastTransitionTime) {
            if (this.visibleCount > 0) {
                // While visible, the result is the gap between the last time everything went
                // invisible and the current session's start. For example, invisible at 5000 and a
                // new session at 7000 gives 2000.
                answer = this.sessionStartTime - this.lastTransitionTime;
            } else {
                // While invisible, the result is the time since the app went invisible, still
                // growing.
                answer = SystemClock.elapsedRealtime() - this.lastTransitionTime;
            }
        }

        return answer;
    }


    public long getSessionStartTime()
    {
        // Reports 0 whenever nothing is visible, even though sessionStartTime keeps the last
        // value.
        return ((this.visibleCount > 0) ? this.sessionStartTime : 0);
    }

    @Override // override
    public void markActivityInvisible(final Activity activity)
    {
        // Only the transition to zero visible Activities counts. The previous timestamp is saved
        // so that markActivityVisible can undo this transition if the app reappears quickly.
        if (--this.visibleCount == 0) {
            this.previousTransitionTime = this.lastTransitionTime;
            this.lastTransitionTime = SystemClock.elapsedRealtime();
        }
    }

    @Override // override
    public void markActivityVisible(final Activity activity)
    {
        // Acts only on the 0 to 1 transition. Later Activities becoming visible within the same
        // session change nothing but the count.
        if (this.visibleCount++ == 0) {
            final long now = SystemClock.elapsedRealtime();

            // With sessionGapMillis at 1000, going invisible at 5000 and visible at 7000 starts a
            // new session at 7000. Reappearing at 5400 instead is within the gap, so
            // lastTransitionTime is reverted and the brief absence is merged into the ongoing
            // session.
            if (now > (this.lastTransitionTime + sessionGapMillis)) {
                this.sessionStartTime = now;
            } else {
                this.lastTransitionTime = this.previousTransitionTime;
            }
        }
    }

    @Override
    public void moveMainTaskToFront()
    {
        // mainTaskId is -1 when no main task is known, and then nothing is moved.
        if (this.mainTaskId >= 0) {
            bringTaskToFront(this.mainTaskId);
        }
    }

    @Override // override
    public int numberOfActivities()
    {
        int answer = 0;
        for (int i = 0; i < this.tasks.size(); ++i) {
            // Sums the list sizes of all tasks.
            answer += this.tasks.valueAt(i).size();
        }
        return answer;
    }

    @Override // override
    public int numberOfActivitiesInMainTask()
    {
        return numberOfActivitiesInTask(this.mainTaskId);
    }

    @Override // override
    public int numberOfActivitiesInTask(final int task)
    {
        // An unknown task id yields 0 rather than failing.
        final LinkedList<Activity> stack = this.tasks.get(task);
        return ((null != stack) ? stack.size() : 0);
    }

    @Override // override
    public void popActivity(final Activity activity)
    {
        // The Activity is located by its current task id, so it must report the same task as when
        // it was pushed to be removed.
        final int task = activity.getTaskId();
        final LinkedList<Activity> stack = this.tasks.get(task);

        if (null != stack) {
            stack.remove(activity);

            // Empty tasks are deleted, which keeps task lists non-empty. If the emptied task was
            // the main one, the main task is forgotten until another new task qualifies in
            // pushActivity.
            if (0 == stack.size()) {
                this.tasks.delete(task);

                if (task == this.mainTaskId) {
                    this.mainTaskId = -1;
                }
            }
        }
    }

    @Override // override
    public void pushActivity(final Activity activity)
    {
        final int task = activity.getTaskId();

        LinkedList<Activity> stack = this.tasks.get(task);
        // The main task is only evaluated when a task gets its first Activity, so a task that
        // already exists is never rechecked later.
        if (null == stack) {
            stack = new LinkedList<>();
            this.tasks.put(task, stack);

            if (this.mainTaskId < 0) {
                // A failing lookup is logged and the task simply is not made the main one.
                try {
                    if (isAffinityTaskRoot(task, activity)) {
                        this.mainTaskId = task;
                    }
                } catch (final Exception e) {
                    if (Tracer.isLoggable(TAG, Log.WARN)) {
                        Tracer.w(TAG, "pushActivity(" + activity.toString() + ")", e); // log and ignore
                    }
                }
            }
        }

        // Newest first, so getLast() returns the oldest Activity recorded in the task.
        stack.addFirst(activity);
    }

    @Override
    public void startActivity(final Intent intent, final boolean forceActivity)
    {
        if (Tracer.isLoggable(TAG, Log.DEBUG)) {
            Tracer.d(TAG, "startActivity(), mMainTaskId = " + this.mainTaskId + ", intent = " + intent.toString());
        }

        try {
            // With no known main task, the start is made from this object's Context, which is why
            // FLAG_ACTIVITY_NEW_TASK is added. When forceActivity is set, the Intent is wrapped so
            // that ActivityLauncherActivity starts it from inside the new task.
            if (this.mainTaskId < 0) {
                Intent intentToStart = intent;
                if (forceActivity) {
                    intentToStart = ActivityLauncherActivity.newLaunchIntent(this.getContext(), intent);
                }
                intentToStart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.getContext().startActivity(intentToStart);
            } else {
                // Brings the main task forward and starts from its oldest recorded Activity, so
                // the new Activity opens in that task.
                bringTaskToFront(this.mainTaskId);

                final Activity current = this.tasks.get(this.mainTaskId).getLast();
                current.startActivity(intent);
            }
        } catch (final Exception e) {
            Tracer.w(TAG, "startActivity()", e); // log and ignore
        }
    }

    /** <p>Determines if a task is rooted in an Activity with the
     * application's task affinity.</p>
     *
     * <p>If the Activity is the task root, its own affinity is checked
     * (single instance Activities do not count). Otherwise the base Activity
     * of the task is looked up among the running tasks.</p>
     *
     * @param task the task to test
     * @param activity the activity to test.
     * @return {@code true} if the task is the affinity's task, {@code false} otherwise.
     */
    private final boolean isAffinityTaskRoot(final int task, final Activity activity)
            throws Exception
    {
        boolean answer = false;

        // A root Activity is judged by its own manifest entry. Launch mode 3 is
        // ActivityInfo.LAUNCH_SINGLE_INSTANCE, which never qualifies.
        if (activity.isTaskRoot()) {
            final PackageManager packages = activity.getPackageManager();
            final ActivityInfo activityInfo = packages.getActivityInfo(activity.getComponentName(),
                                                                       0);

            // Any activity with singleton instances
            // is not a task root
            //
            answer = ((3 != activityInfo.launchMode) && activityInfo.taskAffinity.equals(this.taskAffinity));
        } else {
            final ActivityManager activityManager = (ActivityManager) activity.getSystemService(
                    Context.ACTIVITY_SERVICE);
            // Only the first 10 running tasks are searched. If the task is not among them, the
            // answer stays false.
            final List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(10);
            for (final ActivityManager.RunningTaskInfo taskInfo : runningTasks) {
                if (task == taskInfo.id) {
                    final ComponentName baseActivity = taskInfo.baseActivity;
                    final PackageManager packageManager = activity.getPackageManager();
                    final ActivityInfo activityInfo = packageManager.getActivityInfo(baseActivity, 0);
                    answer = activityInfo.taskAffinity.equals(this.taskAffinity);
                    break;
                }
            }
        }

        return answer;
    }

    @SuppressLint("NewApi")
    private final void bringTaskToFront(final int mainTask)
    {
        try {
            final ActivityManager activityManage = (ActivityManager) this.getContext().getSystemService(
                    Context.ACTIVITY_SERVICE);
            // Any failure here, for example a missing task-reorder permission or an unknown task,
            // is only logged at debug level.
            activityManage.moveTaskToFront(mainTask, 0);
        } catch (final Exception e) {
            if (Tracer.isLoggable(TAG, Log.DEBUG)) {
                Tracer.d(TAG, "moveTaskToFront(" + mainTask + ")", e); // log and ignore
            }
        }
    }


    /**
     * The window, in milliseconds, within which becoming visible again continues the current
     * session instead of starting a new one.
     */
    static private long sessionGapMillis = 1000;
    private final String taskAffinity;
    /**
     * Maps task id to that task's Activities, newest first.
     */
    private final SparseArray<LinkedList<Activity>> tasks = new SparseArray<>();
    /**
     * -1 means no main task is known.
     */
    private int mainTaskId = -1;
    private int visibleCount = 0;
    private long sessionStartTime = 0;
    /**
     * Time when the app last went fully invisible, or 0 if it never has; previousTransitionTime
     * holds the value before that, for the merge in markActivityVisible.
     */
    private long lastTransitionTime = 0;
    private long previousTransitionTime = 0;

    static final private String TAG = "ActivityStackImpl";
}
