package com.zenrivio.utils;

import com.zenrivio.android.utils.Reflection;

import java.lang.reflect.Method;

/**
 * Calls on platform methods that are hidden or not present on every release; every failure is
 * thrown to the caller.
 */
public final class ReflectUtils {

    private ReflectUtils() {
    }

    /**
     * Calls the named static method of the named class.
     */
    public static Object invokeMethod(String className, String methodName, Class<?>[] paramTypes,
            Object[] paramValues) throws Exception {
        return invokeDeclaredMethod(Class.forName(className), methodName, paramTypes, paramValues);
    }

    /**
     * Calls the named method of the target, searching its class and the super classes.
     */
    public static Object invokeMethod(Object target, String methodName, Class<?>[] paramTypes,
            Object... paramValues) throws Exception {
        return Reflection.invokeMethod(target, methodName, paramTypes, paramValues);
    }

    /**
     * Calls the named static method declared by the class.
     */
    public static Object invokeDeclaredMethod(Class<?> clazz, String methodName, Class<?>[] paramTypes,
            Object[] paramValues) throws Exception {
        Method method = clazz.getDeclaredMethod(methodName, paramTypes);
        method.setAccessible(true);
        return method.invoke(null, paramValues);
    }
}
