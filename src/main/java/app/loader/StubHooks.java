/*
 * Holds one static hook whose body does nothing when called.
 */
package app.loader;

public final class StubHooks {
    public static void noop() {
    }
}
