/*
 * Reads public static strings and Longs by reflection and formats the current time in UTC. Each
 * reflection helper catches every exception and returns null, so callers must treat null as "not
 * available".
 */
package com.zenrivio.mcs.android;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Common utility functions.
 */
public class Utils {
    /**
     * getDeviceDate returns this value when formatting fails.
     */
    public static final String UNKNOWN_VALUE = "NA";

    public Utils() {

    }

    /**
     * This function invokes the given static method on the target class.
     **/
    static String getStaticString(Class<?> targetClass, String methodName) {
        // getMethod finds only public, no-argument methods, including inherited ones. Calling it
        // with a null receiver works only for a static method. A missing method, an instance
        // method or a non-String return value all end in the catch and give null.
        String returnVal = null;
        try {
            Method staticMethod;
            staticMethod = targetClass.getMethod(methodName);
            returnVal = (String) staticMethod.invoke(null);
        } catch (Exception ex) {
        }
        return returnVal;
    }

    /**
     * This function retrieves the static Long member from the target class.
     **/
    static Long getStaticLong(Class<?> targetClass, String staticLongMember) {
        // The field must be public. A primitive long field is boxed to Long by Field.get and
        // works. An int field boxes to Integer, so the cast throws and null is returned.
        Long returnVal = null;
        try {
            Field staticField;
            staticField = targetClass.getField(staticLongMember);
            returnVal = (Long) staticField.get(null);
        } catch (Exception ex) {
        }
        return returnVal;
    }

    /**
     * This function retrieves the static string member from the target class.
     **/
    static String getStaticStringField(Class<?> targetClass,
                                              String staticStringMember) {
        // Same rules as getStaticLong, except that the value must be a String; a field holding
        // null also gives null.
        String returnVal = null;
        try {
            Field staticField;
            staticField = targetClass.getField(staticStringMember);
            returnVal = (String) staticField.get(null);
        } catch (Exception ex) {
        }
        return returnVal;
    }

    /**
     * @return Current date on Device
     */
    public static String getDeviceDate() {
        SimpleDateFormat format;
        Calendar current;
        TimeZone tzone;
        String currentDate;
        try {
            // UTC is set on both the Calendar and the formatter, so the result does not depend on
            // the device's time zone. The pattern gives a four-digit year, slash separators, a
            // 24-hour clock and milliseconds. A new SimpleDateFormat is created on each call
            // because instances are not safe to share across threads.
            tzone = TimeZone.getTimeZone("UTC");
            current = Calendar.getInstance(tzone);
            format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS");
            format.setTimeZone(tzone);
            currentDate = format.format(current.getTime());
            return currentDate;
        } catch (Exception ex) {
            return UNKNOWN_VALUE;
        }
    }
}
