package androidx.compose.ui.text.android;

/**
 * Empty call made before the API 33 BoringLayout is built.
 */
public final class b_2 {

    public static void a() {
    }
}
