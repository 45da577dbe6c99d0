/*
 * Creates a new, unconfigured LineBreakConfig.Builder through one static call.
 */
package androidx.compose.ui.text.android;

import android.graphics.text.LineBreakConfig;

public final class u_2 {

    public static LineBreakConfig.Builder a() {
        return new LineBreakConfig.Builder();
    }
}
