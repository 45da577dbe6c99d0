package com.zenrivio.android.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Calls on members that are not public (of the platform or of libraries).
 */
public final class Reflection {

    private Reflection() {
    }

    /**
     * Calls the named method of the target, searching its class and the super classes.
     */
    public static Object invokeMethod(Object target, String name, Class<?>[] parameterTypes, Object... args)
            throws Exception {
        final Class<?>[] types = parameterTypes == null ? new Class<?>[0] : parameterTypes;
        final Method method = findMethod(target.getClass(), name, types);
        method.setAccessible(true);
        return method.invoke(target, (args == null || types.length == 0) ? new Object[0] : args);
    }

    /**
     * Creates an instance through the constructor of the given parameter types.
     */
    public static <T> T newInstance(Class<T> clazz, Class<?>[] parameterTypes, Object... args) throws Exception {
        final Constructor<T> constructor = clazz.getDeclaredConstructor(parameterTypes);
        constructor.setAccessible(true);
        return constructor.newInstance(args);
    }

    /**
     * Reads the named field of the target, searching its class and the super classes.
     */
    public static Object getDeclaredField(Object target, String name) throws Exception {
        for (Class<?> clazz = target.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                final Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the super class
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static Method findMethod(Class<?> start, String name, Class<?>[] types) throws NoSuchMethodException {
        for (Class<?> clazz = start; clazz != null; clazz = clazz.getSuperclass()) {
            try {
                return clazz.getDeclaredMethod(name, types);
            } catch (NoSuchMethodException e) {
                // look in the super class
            }
        }
        throw new NoSuchMethodException(name);
    }
}
