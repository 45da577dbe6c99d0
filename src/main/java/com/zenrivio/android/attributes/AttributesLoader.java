/*
 * Contract for a source that loads attributes given a Context.
 */
package com.zenrivio.android.attributes;

import android.content.Context;

public interface AttributesLoader {
    /**
     * load attributes.
     */
    void load(Context context);
}
