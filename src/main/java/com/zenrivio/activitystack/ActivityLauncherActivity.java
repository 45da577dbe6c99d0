/*
 * Trampoline Activity that starts the Intent carried in its extras and then finishes at once.
 * newLaunchIntent wraps the target Intent in an explicit Intent aimed at this class. onCreate
 * unpacks that Intent, launches it, and removes itself whatever the outcome.
 */
package com.zenrivio.activitystack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;

/** <p>An activity that starts the intent passed to it and then
 *  finishes.
 *</p>
 */
public class ActivityLauncherActivity extends Activity
{

    /**
     * Stores the target Intent as a parcelable extra under EXTRA_PACK_INTENT, the same key that
     * onCreate reads back.
     */
    static Intent newLaunchIntent(final Context context, final Intent packed)
    {
    	final Intent intent = new Intent(context, ActivityLauncherActivity.class);
    	intent.putExtra(ActivityLauncherActivity.EXTRA_PACK_INTENT, packed);
    	return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        if (Tracer.isLoggable(TAG, Log.DEBUG)) {
        	Tracer.d(TAG, "onCreate(" + intent.toString() + ")");
        }

        // If the extra is missing, nothing is launched, but the activity still finishes below.
        final Intent packed = intent.getParcelableExtra(EXTRA_PACK_INTENT);
        if (null != packed) {
        	try {
        		startActivity(packed);
        	} catch (final Exception e) {
        		Tracer.w(TAG, "onCreate()", e); // log and ignore
        	}
        }

        // Runs on every path, including a failed launch, so the trampoline never stays on the back
        // stack.
        finish();
    }

    private static final String TAG = "ActivityLauncherActivity";
    private static final String EXTRA_PACK_INTENT = "ala:pack_intent";
}
