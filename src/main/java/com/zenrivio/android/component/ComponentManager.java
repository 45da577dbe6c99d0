/*
 * Looks up components by name; NAME is the framework service key.
 */
package com.zenrivio.android.component;

import androidx.annotation.Nullable;

public interface ComponentManager {
    public static final String NAME = "mfe.component";

    @Nullable
    Component getComponent(String name);
}
