/*
 * Builds a new Magnifier.Builder for the given view through one static call.
 */
package androidx.compose.foundation;

import android.view.View;
import android.widget.Magnifier;

public final class f0_2 {

    public static Magnifier.Builder a(View view) {
        return new Magnifier.Builder(view);
    }
}
