/*
 * Builds a class loader for the given dex path that consults that path before the parent.
 */
package app.loader;

import dalvik.system.DelegateLastClassLoader;

public final class DelegateClassLoaders {
    public static DelegateLastClassLoader createDelegateLoader(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }
}
