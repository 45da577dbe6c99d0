// Stand-in for the maker's security library's AREReflect (not available): it makes the plain
// java.lang.reflect calls that its callers ask for, with the names given as AREString.
package com.zenrivio.android.security;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class AREReflect {

    private AREReflect() {
    }

    public static Class<?> classForName(AREString name) throws ClassNotFoundException {
        return Class.forName(name.get());
    }

    public static Object newInstance(Class<?> type, Object[] paramTypes, Object... args) throws Exception {
        Constructor<?> constructor = type.getConstructor(toClasses(paramTypes));
        return constructor.newInstance(args);
    }

    public static Object newInstance(AREString type, Object[] paramTypes, Object... args) throws Exception {
        return newInstance(classForName(type), paramTypes, args);
    }

    /** Calls the static method of the named class (or the method of target when it is given). */
    public static Object invokeMethod(AREString type, AREString method, Object[] paramTypes, Object target,
                                      Object... args) throws Exception {
        Class<?> cls = classForName(type);
        return cls.getMethod(method.get(), toClasses(paramTypes)).invoke(target, args);
    }

    /** Calls the public method of target's class. */
    public static Object invokeMethod(AREString method, Object[] paramTypes, Object target, Object... args)
            throws Exception {
        Method m = target.getClass().getMethod(method.get(), toClasses(paramTypes));
        return m.invoke(target, args);
    }

    private static Class<?>[] toClasses(Object[] paramTypes) {
        if (paramTypes == null) {
            return new Class<?>[0];
        }
        Class<?>[] classes = new Class<?>[paramTypes.length];
        for (int i = 0; i < paramTypes.length; i++) {
            classes[i] = (Class<?>) paramTypes[i];
        }
        return classes;
    }
}
