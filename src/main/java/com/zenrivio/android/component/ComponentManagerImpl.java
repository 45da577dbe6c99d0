/*
 * Holds components added through the inflater Parent interface and passes lifecycle calls to them
 * in the order they were added. Name lookups search from the newest component backwards. Each
 * component's lifecycle call runs in its own try block, so a throwing component is logged and the
 * rest still run. initialize and reset finish by calling the GenericDelegable base versions.
 */
package com.zenrivio.android.component;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.GenericDelegable;
import com.zenrivio.android.inflater.Inflater;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * ComponentManager.
 */
public class ComponentManagerImpl extends GenericDelegable implements ComponentManager, Inflater.Parent<Object> {
    // Internal fields
    private final LinkedList<Component> components;

    // Constructors
    public ComponentManagerImpl(@NonNull final Context context) {
        super(context);

        this.components = new LinkedList<>();
    }

    @Override
    public void addItem(@NonNull final Object item) {
        // addItem and getComponent pass opposite flags to initializationCheck.
        initializationCheck(false);

        // Non-Component items are logged and dropped. Names are not checked for duplicates, so one
        // name can appear more than once.
        if (item instanceof Component) {
            components.add((Component) item);

            if (Tracer.isLoggable("ComponentManagerImpl", Log.DEBUG))
                Tracer.d("ComponentManagerImpl", "addItem(" + ((Component) item).getName() + " - " + item);
        } else if (Tracer.isLoggable("ComponentManagerImpl", Log.WARN))
            Tracer.w("ComponentManagerImpl", "addItem() doesn't support " + item.getClass());
    }

    @Override
    public void onFinishInflate() {
        // Intentionally left empty.
    }

    @Override
    public Component getComponent(final String name) {
        initializationCheck(true);

        // Searching newest first makes the last added component win when names repeat: after
        // adding A then B, both named x, getComponent("x") returns B. With no match, including a
        // null name, the result is null.
        for (final Iterator<Component> it = components.descendingIterator(); it.hasNext(); ) {
            final Component component = it.next();

            if (component.getName().equals(name))
                return component;
        }

        return null;
    }

    @Override
    public String getName() {
        return ComponentManager.NAME;
    }

    @Override
    public void initialize() {
        for (final Component component : components)
            try {
                if (Tracer.isLoggable("ComponentManagerImpl", Log.DEBUG))
                    Tracer.d("ComponentManagerImpl", "Initializing: " + component.getName());

                // A Throwable from one component is logged and the loop moves on to the next.
                component.initialize();
            } catch (final Throwable error) {
                if (Tracer.isLoggable("ComponentManagerImpl", Log.WARN))
                    Tracer.w("ComponentManagerImpl", component.getName() + " initialize failed", error);
            }

        // The base initialize runs only after every component has been offered initialize, whether
        // or not each call succeeded.
        super.initialize();
    }

    @Override
    public void onConfigurationChanged() {
        // Unlike initialize and reset, this and onLowMemory notify only the components and make no
        // base-class call.
        for (final Component component : components)
            try {
                component.onConfigurationChanged();
            } catch (final Throwable error) {
                if (Tracer.isLoggable("ComponentManagerImpl", Log.WARN))
                    Tracer.w("ComponentManagerImpl", component.getName() +
                            "onConfigurationChanged failed", error);
            }
    }

    @Override
    public void onLowMemory() {
        for (final Component component : components)
            try {
                component.onLowMemory();
            } catch (final Throwable error) {
                if (Tracer.isLoggable("ComponentManagerImpl", Log.WARN))
                    Tracer.w("ComponentManagerImpl", component.getName() +
                            "onLowMemory failed", error);
            }
    }

    @Override
    public void reset() {
        for (final Component component : components)
            try {
                component.reset();
            } catch (final Throwable error) {
                if (Tracer.isLoggable("ComponentManagerImpl", Log.WARN))
                    Tracer.w("ComponentManagerImpl", component.getName() +
                            "clearUserData failed", error);
            }

        // As with initialize, the base reset follows the per-component loop.
        super.reset();
    }
}
