/*
 * Keeps a single lazily created instance for the process. On creation it tries, through
 * reflection, to load and instantiate a Crashlytics class and records whether that worked in
 * crashlyticsAvailable. Every public logging and key-setting method has an empty body, so calling
 * them has no effect whatever that flag holds. getInstance keeps the context from its first call
 * and ignores later contexts.
 */
package com.zenrivio.csp.internal.base.crashlytics;

import android.content.Context;

import com.zenrivio.csp.internal.base.logging.Tracer;

public class FirebaseCrashlytics
{
    private static final String TAG = "FirebaseCrashlytics";
    /**
     * Being volatile lets a thread that sees a non-null value in the unsynchronized check also see
     * the fully set-up object.
     */
    private static volatile FirebaseCrashlytics instance = null;
    private boolean crashlyticsAvailable = false;
    private Context context;


    private FirebaseCrashlytics(Context context)
    {
        this.context = context;
    }

    private void loadCrashlytics()
    {
        try
        {
            // The flag is set only if the class loads and its no-argument constructor can be
            // called; each of the caught failures logs its message and leaves the flag false.
            Class<?> crashlytics = Class.forName("com.crashlytics.android.Crashlytics");
            crashlytics.newInstance();
            crashlyticsAvailable = true;
        }
        catch (IllegalAccessException ex)
        {
            Tracer.e(TAG, ex.getMessage());
        }
        catch (InstantiationException ex)
        {
            Tracer.e(TAG, ex.getMessage());
        }
        catch (ClassNotFoundException ex)
        {
            Tracer.e(TAG, ex.getMessage());
        }
    }

    public static FirebaseCrashlytics getInstance(Context context)
    {
        if (instance == null)
        {
            synchronized (FirebaseCrashlytics.class)
            {
                if(instance == null)
                {
                    // loadCrashlytics runs before the field is assigned, so no other thread can
                    // get an instance whose check has not finished.
                    FirebaseCrashlytics created = new FirebaseCrashlytics(context);
                    created.loadCrashlytics();
                    instance = created;
                }
            }
        }

        return instance;
    }

    public void enableAtRuntime()
    {
    }

    public void logReportOnly(String message)
    {
    }

    /* Caught exceptions */
    public void logCaughtException(Exception exception)
    {
    }

    public void logReportAndPrintError(String component, String message)
    {
    }

    public void logReportAndPrintWarn(String component, String message)
    {
    }

    public void logReportAndPrintInfo(String component, String message)
    {
    }

    public void logReportAndPrintDebug(String component, String message)
    {
    }

    public void logReportAndPrintVerbose(String component, String message)
    {
    }

    public void setUserId(String id)
    {
    }

    public void setStringKeyBasic(String key, String value)
    {
    }

    public void setDoubleKeyBasic(String key, double value)
    {
    }

    public void setFloatKeyBasic(String key, float value)
    {
    }

    public void setBoolKeyBasic(String key, boolean value)
    {
    }

    public void setIntKeyBasic(String key, int value)
    {
    }
}
