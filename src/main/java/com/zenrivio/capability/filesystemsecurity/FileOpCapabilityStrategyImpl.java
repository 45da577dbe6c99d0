/*
 * Adds no behaviour to DefaultFileOpCapabilityStrategy. Both constructors end in a parent
 * constructor that ignores its arguments, so the context and attrs have no effect.
 */
package com.zenrivio.capability.filesystemsecurity;

import android.content.Context;
import android.util.AttributeSet;

public class FileOpCapabilityStrategyImpl extends
        DefaultFileOpCapabilityStrategy {

    public static final String TAG = "FileOpCapabilityStrategyImpl";

    public FileOpCapabilityStrategyImpl(Context context) {
        super();
    }

    public FileOpCapabilityStrategyImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
