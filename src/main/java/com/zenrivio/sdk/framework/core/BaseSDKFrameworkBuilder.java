/*
 * Supplies the framework with its default managers and with a lookup from configuration XML names
 * to service names. getComposites creates the attributes, SDK builder, storage, broadcast and
 * network managers in that order, all bound to the application context. Each one passes through
 * onPrepareComposite, so a subclass can replace it or drop it.
 */
package com.zenrivio.sdk.framework.core;

import android.content.Context;

import com.zenrivio.android.attributes.AttributesManagerImpl;
import com.zenrivio.android.broadcast.BroadcastManagerImpl;
import com.zenrivio.android.framework.FrameworkBuilder;
import com.zenrivio.android.network.NetworkManagerImpl;
import com.zenrivio.android.storage.StorageManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Base Framework builder
 *
 */
public class BaseSDKFrameworkBuilder implements FrameworkBuilder {
    protected final Context mContext;
    /**
     * Maps the short names used in configuration XML to full service names. getServiceName returns
     * null for any name not listed; for example, "network" and "broadcast" have no entry.
     */
    private static final Map<String, String> serviceNames;

    static {
        serviceNames = new HashMap<String, String>();
        serviceNames.put("attributes", "mfe.attributes");
        serviceNames.put("storage", "mfe.storage");
        serviceNames.put("sdkbuilder", SDKBuilderManager.NAME);
    }

    public BaseSDKFrameworkBuilder(Context context) {
        // Keeps only the application context, so no manager holds an Activity. A null context
        // throws NullPointerException here.
        mContext = context.getApplicationContext();
    }

    /**
     * Builds a list of composites
     */
    @Override
    public Collection<Object> getComposites() {
        ArrayList<Object> managers = new ArrayList<Object>(16);

        Object composite = onPrepareComposite(new AttributesManagerImpl(mContext));
        // A null from the hook leaves that manager out, so the returned list can hold fewer than
        // five items.
        if (composite != null)
            managers.add(composite);

        composite = onPrepareComposite(new SDKBuilderManagerImpl(mContext));
        if (composite != null)
            managers.add(composite);

        composite = onPrepareComposite(new StorageManagerImpl(mContext));
        if (composite != null)
            managers.add(composite);

        composite = onPrepareComposite(new BroadcastManagerImpl(mContext));
        if (composite != null)
            managers.add(composite);

        composite = onPrepareComposite(new NetworkManagerImpl(mContext));
        if (composite != null)
            managers.add(composite);

        return managers;
    }

    @Override
    public String getServiceName(String xmlName) {
        return serviceNames.get(xmlName);
    }
    /**
     * Override this method to intercept the composite which is about to be added.
     * 
     * @param composite
     *            The composite to be checked.
     * @return The composite object itself by default, or one of its replacement.
     */
    protected Object onPrepareComposite(Object composite) {
        return composite;
    }
    
}
