/*
 * Gives callers on API 33 and later a BoringLayout factory with annotated parameters. It makes one
 * b_2.a() call and then hands every argument unchanged to a_2.a, which builds the layout. The
 * RequiresApi(33) mark tells lint that callers must check the platform level first.
 */
package androidx.compose.ui.text.android;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(33)
class c_2 {

    /**
     * Both widths must be zero or more, and ellipsize alone may be null; nothing here checks these
     * limits at run time.
     */
    @NonNull
    public static BoringLayout a(
            @NonNull CharSequence text,
            @NonNull TextPaint paint,
            @IntRange(from = 0) int outerWidth,
            @NonNull Layout.Alignment align,
            float spacingMult,
            float spacingAdd,
            @NonNull BoringLayout.Metrics metrics,
            boolean includePad,
            @Nullable TextUtils.TruncateAt ellipsize,
            @IntRange(from = 0) int ellipsizedWidth,
            boolean useFallbackLineSpacing) {
        b_2.a();
        // The result comes straight from a_2.a, with no argument changed or reordered.
        return a_2.a(text, paint, outerWidth, align, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }

}
