/*
 * Holds one static method, a, that takes no arguments and does nothing.
 */
package androidx.compose.foundation;

public final class t_2 {

    public static void a() {
    }
}
