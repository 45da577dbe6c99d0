package com.zenrivio.utils;

import android.util.Log;
import com.zenrivio.android.annotation.FindBugsSuppressWarnings;
import com.zenrivio.android.debug.Tracer;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Set of factory methods and utility helpers based on Java Reflection.
 */
@FindBugsSuppressWarnings("DP_DO_INSIDE_DO_PRIVILEGED")
public final class ReflectionFactory {

    /**
     * Private platform factory methods, looked up once. Any that cannot be found stays null, and
     * newInstance falls through to the next variant.
     */
    private static Method objectInputNewInstanceMethod;

    private static Method objectStreamNewInstanceMethod;
    private static Method constructorIdMethod;

    private static Method objectStreamNewInstanceLongMethod;
    private static Method constructorIdLongMethod;

    static {
        try {
            objectInputNewInstanceMethod = ObjectInputStream.class.getDeclaredMethod("newInstance",
                    Class.class, Class.class);
            objectInputNewInstanceMethod.setAccessible(true);
        } catch (Exception ignored) {
        }

        try {
            objectStreamNewInstanceMethod = ObjectStreamClass.class.getDeclaredMethod("newInstance",
                    Class.class, int.class);
            objectStreamNewInstanceMethod.setAccessible(true);

            constructorIdMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId",
                    Class.class);
            constructorIdMethod.setAccessible(true);
        } catch (Exception ignored) {
        }

        // Each block fails on its own, so the int and long variants are resolved without affecting
        // each other.
        try {
            objectStreamNewInstanceLongMethod = ObjectStreamClass.class.getDeclaredMethod(
                    "newInstance",
                    Class.class, long.class);
            objectStreamNewInstanceLongMethod.setAccessible(true);

            constructorIdLongMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId",
                    Class.class);
            constructorIdLongMethod.setAccessible(true);
        } catch (Exception ignored) {
        }
    }

    /**
     * Shallow copy of the instance fields that clazz itself declares; fields of superclasses are
     * not copied. A field that cannot be read or written is logged and skipped, so the copy can be
     * partial.
     */
    public static <T> void copy(T to, T from, Class<T> clazz) throws Exception {
        for (Field field : clazz.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }

            try {
                field.setAccessible(true);
                field.set(to, field.get(from));
            } catch (Exception e) {
                if (Tracer.isLoggable("ReflectionFactory", Log.WARN)) {
                    Tracer.w("ReflectionFactory", "copy(" + to + ", " + from + ", " + clazz + ")", e);
                }
            }
        }
    }

    /**
     * Uses the first factory found. Only the ObjectInputStream variant receives prototype; the
     * ObjectStreamClass variants pass the constructor id of Object instead.
     */
    public static <T> T newInstance(Class<T> clazz, Class<? super T> prototype) throws Exception {
        if (objectInputNewInstanceMethod != null) {
            return clazz.cast(objectInputNewInstanceMethod.invoke(null, clazz, prototype));
        }

        if (constructorIdMethod != null) {
            int constructorId = (Integer) constructorIdMethod.invoke(null, Object.class);
            return clazz.cast(objectStreamNewInstanceMethod.invoke(null, clazz, constructorId));
        } else {
            long constructorId = (Long) constructorIdLongMethod.invoke(null, Object.class);
            return clazz.cast(objectStreamNewInstanceLongMethod.invoke(null, clazz, constructorId));
        }
    }
}
