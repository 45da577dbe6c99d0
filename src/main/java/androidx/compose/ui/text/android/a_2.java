/*
 * Constructs a BoringLayout, the platform layout for simple single-line text, by passing all
 * eleven arguments to the framework constructor. The constructor used is the one that also takes
 * useFallbackLineSpacing.
 */
package androidx.compose.ui.text.android;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public final class a_2 {

    public static BoringLayout a(
            CharSequence text,
            TextPaint paint,
            int outerWidth,
            Layout.Alignment align,
            float spacingMult,
            float spacingAdd,
            BoringLayout.Metrics metrics,
            boolean includePad,
            TextUtils.TruncateAt ellipsize,
            int ellipsizedWidth,
            boolean useFallbackLineSpacing) {
        // Arguments keep their order, and ellipsize is passed as given; c_2 marks it as nullable.
        return new BoringLayout(text, paint, outerWidth, align, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }
}
