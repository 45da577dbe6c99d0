package com.zenrivio.sdk.framework.core;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.GenericDelegable;
import com.zenrivio.android.inflater.Inflater;

import java.util.LinkedList;

/**
 * SDK builder builds various modules
 *
 */
public class SDKBuilderManagerImpl extends GenericDelegable implements SDKBuilderManager, Inflater.Parent<Object> {
    private final LinkedList<SDKBuilder> builders = new LinkedList<SDKBuilder>();
    public static final String TAG = "SDKBuilderManagerImpl";

    /**
     * Constructor
     * @param context app context
     */
    public SDKBuilderManagerImpl(final Context context) {
        super(context);
    }

    /**
     * Same method as in com.zenrivio.android.inflator.parent
     * @param object
     */
    public void addItem(Object object) {
        // Items may only be added before initialization; initializationCheck enforces this.
        initializationCheck(false);
        if (object instanceof SDKBuilder) {
            builders.add((SDKBuilder) object);
        } else {
            if (Tracer.isLoggable(TAG, Log.WARN)) {
                // Items that are not SDKBuilder are logged and dropped.
                Tracer.w(TAG, "addItem() doesn't support " + object.getClass());
            }
        }
    }

    /**
     * Get SDK Builder name
     * @return
     */
    public String getName() {
        return NAME;
    }

    /**
     * Initialize the SDK Builder
     */
    public void initialize() {
        // Builders run in the order they were added, before the base initialization.
        for (SDKBuilder builder : builders) {
            builder.init();
        }
        // The list is cleared so builders are not kept after they have run once.
        builders.clear();
        super.initialize();
    }

    /** Need to implement from com.zenrivio.android.inflator.Parent*/
    public void onFinishInflate() {
    }
}
