/*
 * Forwards component lookups to the ComponentManager registered with the framework under
 * ComponentManager.NAME. The first one found is cached in a static field shared by all instances.
 */
package com.zenrivio.android.component;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenrivio.android.annotation.FindBugsSuppressWarnings;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.Framework;

public class ComponentManagerDelegate implements ComponentManager {

    private static volatile ComponentManager sharedManager;
    private ComponentManager manager;

    @FindBugsSuppressWarnings("ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD")
    public ComponentManagerDelegate(@NonNull final Context context) {
        // A manager found by an earlier instance is reused without another framework lookup. A
        // failed lookup is not cached, so later instances try again.
        this.manager = sharedManager;

        if (null == manager) {
            manager = (ComponentManager) Framework.getInstance(context).getService(ComponentManager.NAME);

            if (null != manager)
                sharedManager = manager;
            else
                Tracer.w("ComponentManagerDelegate", "Implementation not found.");
        }
    }

    @Override
    public Component getComponent(final String name) {
        // Without a manager every lookup logs a warning and returns null.
        if (null != manager)
            return manager.getComponent(name);

        Tracer.w("ComponentManagerDelegate", "Returning null Component");
        return null;
    }
}
