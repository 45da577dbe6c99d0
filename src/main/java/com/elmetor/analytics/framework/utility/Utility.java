/*
 * Groups static helpers: reflective object creation, random GUIDs, a non-empty string check,
 * SharedPreferences reads and writes, and wall-clock time. Each SharedPreferences helper opens the
 * named store in private mode on every call. Callers such as the user attribute cache therefore
 * share data only through the store name.
 */
package com.elmetor.analytics.framework.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.elmetor.analytics.framework.configuration.IConfiguration;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.UUID;

/**
 * General helpers: reflective object creation, GUIDs, string checks,
 * SharedPreferences access and the current time.
 */
public class Utility {

    /**
     * The named class needs a public constructor taking exactly (Context, IConfiguration), or
     * getConstructor throws NoSuchMethodException. The cast to T is unchecked, so a wrong type
     * fails only where the result is used.
     */
    public static <T> T createObject(
            final String className, final Context context, final IConfiguration agentContext
    ) throws
            ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
            InvocationTargetException, InstantiationException {
        Class<?> clazz = Class.forName(className);
        Constructor<?> constructor = clazz.getConstructor(Context.class,
                IConfiguration.class);
        Object object = constructor.newInstance(context, agentContext);
        return (T) object;
    }

    public static String generateGuid() {
        // Produces a random version 4 UUID in its 36-character hyphenated form.
        return UUID.randomUUID().toString();
    }
    public static boolean isValidString(String value)
    {
        boolean isValid = false;
        // Null and empty both give false. A string of only spaces gives true.
        if (value != null && !value.isEmpty())
        {
            isValid = true;
        }
        return isValid;

    }
    public static Map<String,String> getAllDataFromSharedPref(Context context, String preferenceName){

      return (Map<String, String>) context.getSharedPreferences(preferenceName,Context.MODE_PRIVATE).getAll();

    }
    // Save the string data to sharedPreference
    public static void saveStringDataFromSharedPref(Context context, String preferenceName,String key,String value){

        SharedPreferences sharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = sharedPreferences.edit();
        sharedPrefEditor.putString(key,value);
        // apply updates memory at once and writes to disk in the background, without reporting a
        // failure.
        sharedPrefEditor.apply();

    }
    public static String getStringDataFromSharedPref(Context context, String preferenceName,String key){

        SharedPreferences sharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        // Returns null when the key is absent.
        return sharedPreferences.getString(key,null);
    }

    /**
     * @return Current time in epoch milliseconds
     */
    public static long getCurrentTime(){

         return System.currentTimeMillis();
    }
}
