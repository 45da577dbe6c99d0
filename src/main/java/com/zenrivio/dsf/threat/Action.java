package com.zenrivio.dsf.threat;

import android.content.Context;
import android.content.Intent;

import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.sdk.framework.activity.ActivityResultBroker;

import java.util.List;

/**
 * Abstract base class of threat action.
 */
public abstract class Action {
	// Context used by the threat action.
	private final Context appContext;
	// Dependant threat action.
	private Action dependant = null;

	// Current activity where the threat action is working with.
	private Object activity = null;
	// Lock for activity to start and its feedback.
	protected final Object mActivityLock = new Object();

	/**
	 * A value of Integer.MIN_VALUE means no result has arrived since the last start.
	 */
	private int activityResultCode = Integer.MIN_VALUE;
	// The result by the activity.
	private Intent activityResultData = null;
	// Intent extra telling that the started activity does not block the caller.
	protected String EXTRACT_ASYNC = "isAsync";
	// Listener to be called back by activity result broker.
	private final ActivityResultBroker.ActivityResultListener activityResultListener = new ActivityResultBroker.ActivityResultListener() {

		@Override
		public final void onActivityResult(int resultCode, Intent data) {
			// Written before the notify so that a thread waking in startActivityForResult sees the
			// result.
			Action.this.activityResultCode = resultCode;
			Action.this.activityResultData = data;
			synchronized (mActivityLock) {
				mActivityLock.notify();
			}
		}
	};

	/**
	 * The constructor.
	 */
	protected Action(Context context) {
		// Keeps only the application context, so no activity is retained beyond execute().
		this.appContext = context == null ? null : context.getApplicationContext();
	}

	protected final boolean canStartActivity() {
		return activity != null;
	}

	protected abstract boolean doAction(Threat threat);

	/**
	 * Executes the action on the threat: pre-action, primary action and
	 * post-action in turn, stopping at the first one that fails. The given
	 * activity is only kept while the action is executing.
	 */
	public final synchronized boolean execute(Threat threat, Object activity) {
		// Stored for the duration of the call only, which is what makes canStartActivity() true
		// inside the action steps.
		this.activity = activity;

		// Pre-action, such as to save the original file.
		boolean ret = preAction(threat);

		// If success so far, go for the primary action.
		if (ret) {
			ret = doAction(threat);
		}

		// Post-action, such as to delete the original file.
		if (ret) {
			ret = postAction(threat);
		}

		this.activity = null;

		return ret;
	}

	public abstract String getActionType();

	/**
	 * This is to obtain the result after activity started.
	 */
	protected final int getActivityResultCode() {
		return this.activityResultCode;
	}

	/**
	 * Get the data returned by the activity after its end.
	 */
	protected final Intent getActivityResultData() {
		return this.activityResultData;
	}

	/**
	 * The context to be used by this action.
	 */
	protected final Context getContext() {
		return this.appContext;
	}

	public final Action getDependant() {
		return dependant;
	}

	public abstract String getDependedActionType(Threat threat);

	/**
	 * The description of this threat action.
	 */
	public abstract String getDescription();

	/**
	 * Return the content types supported by this action.
	 */
	public abstract List<String> getSupportedContentTypes();

	/**
	 * The action is destructive in nature.
	 */
	public abstract boolean isDestructive();

	protected abstract boolean postAction(Threat threat);

	protected abstract boolean preAction(Threat threat);

	public final void setDependant(Action dependant) {
		this.dependant = dependant;
	}

	/**
	 * Blocks the calling thread until the activity result arrives, unless the intent's async extra
	 * is true. It must not be called on a thread that has to deliver that result.
	 */
	protected final boolean startActivityForResult(Intent intent) {
		if (activity == null) {
			// The activity context is invalid.
			throw new IllegalStateException("Impossible to start activity. I'm not prepared!");
		}
		
		synchronized (mActivityLock) {
			// Cleared under the lock so a stale result from an earlier start cannot be read.
			activityResultCode = Integer.MIN_VALUE;
			activityResultData = null;
	
			try {
				ActivityResultBroker.getInstance().startActivityForResult(
						activity, intent, activityResultListener
				);
			} catch (Exception e) {
				// The broker could not start the activity.
				return false;
			}
			//for non-block activity, return true
			boolean ret = intent.getBooleanExtra(EXTRACT_ASYNC, false);
			// The loop leaves after one wakeup; an interrupt retries the wait. It does not guard
			// against spurious wakeups.
			while (!ret) {
				try {
					mActivityLock.wait();
					break;
				} catch (InterruptedException e) {
					
				}
			}
		}

		return true;
	}
}
