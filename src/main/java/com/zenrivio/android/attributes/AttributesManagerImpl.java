/*
 * Collects AttributesLoader items during inflation, runs them in initialize, then serves
 * attributes from the preferences store those loaders filled. Loaders run in the order they were
 * added. The list is then cleared, so the loaders are neither rerun by a later initialize nor kept
 * alive, and only after that does the parent's initialize run.
 */
package com.zenrivio.android.attributes;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.GenericDelegable;
import com.zenrivio.android.inflater.Inflater;

import java.util.LinkedList;

public class AttributesManagerImpl extends GenericDelegable implements
        AttributesManager,
        Inflater.Parent<Object> {
    private final LinkedList<AttributesLoader> loaders = new LinkedList<AttributesLoader>();

    @Override
    public void onFinishInflate() {
    }

    @Override
    public void addItem(Object item) {
        // Any item that is not an AttributesLoader is dropped; only a warning records it.
        initializationCheck(false);
        if (item instanceof AttributesLoader) {
            loaders.add((AttributesLoader) item);
        } else if (Tracer.isLoggable(TAG, Log.WARN)) {
            Tracer.w(TAG, "addItem() doesn't support " + item.getClass());
        }
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public Attributes getAttributes(String name) {
        initializationCheck(true);
        // Each call wraps a new view of the named node; the data lives in the shared preferences
        // tree, not in this object.
        return new PreferencesAttributes(name);
    }

    @Override
    public void initialize() {
        Context context = getContext();
        for (AttributesLoader loader : loaders) {
            loader.load(context);
        }
        loaders.clear();
        super.initialize();
    }

    public AttributesManagerImpl(Context context) {
        super(context);
    }

    private static final String TAG = "AttributesManagerImpl";
}
