/*
 * Creates a new Magnifier attached to the given view through one static factory call.
 */
package androidx.compose.foundation;

import android.view.View;
import android.widget.Magnifier;

public final class s_2 {

    public static Magnifier a(View view) {
        return new Magnifier(view);
    }
}
