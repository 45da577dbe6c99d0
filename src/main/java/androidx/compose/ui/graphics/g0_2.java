/*
 * Builds a BlendModeColorFilter from a color int and a platform BlendMode in one static call.
 */
package androidx.compose.ui.graphics;

import android.graphics.BlendModeColorFilter;

public final class g0_2 {
    public static BlendModeColorFilter a(int src, android.graphics.BlendMode bm) {
        return new BlendModeColorFilter(src, bm);
    }
}
