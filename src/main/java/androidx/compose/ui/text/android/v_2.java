/*
 * Holds one static method, a, that takes no arguments and does nothing.
 */
package androidx.compose.ui.text.android;

public final class v_2 {

    public static void a() {
    }
}
