package com.zenrivio.sdk.framework.core;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.zenrivio.android.framework.Delegable;
import com.zenrivio.android.framework.Framework;
import com.zenrivio.android.framework.FrameworkBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This is the main entry point for SDK components to enter core framework, to get core services,
 * like logging, resource, data privacy control, etc
 *
 */
public class Sdk {
    /**
     * Singleton sdk instance
     */
    private static final Sdk sharedInstance = new Sdk();
    /**
     * App context
     */
    private Context appContext;

    private Sdk() {
    }

    /**
     * Transfor mutiple objects into a single array.
     * @param obj An object
     * @param objs Multiple objects
     * @return object array
     */
    private Object[] flattenArgs(Object obj, Object... objs) {
        List<Object> list = new ArrayList<Object>();
        list.add(obj);
        for (Object ob : objs) {
            // Array arguments are spread one level deep, so a nested array inside an array stays a
            // single element.
            if (ob instanceof Object[]) {
                list.addAll(Arrays.asList((Object[]) ob));
            } else {
                list.add(ob);
            }
        }
        return list.toArray();
    }

    /**
     * Invocation shall use this method to get a reference to SDK services as singleton
     * objects.
     *
     * @return Singleton instance of current class.
     */
    public static Sdk getInstance() {
        return sharedInstance;
    }

    /**
     * Provides available SDK service
     *
     * @param context App context
     * @param name Service name
     * @return The Delegable instance which was defined in config, or created by
     *         SDK framework. Null if the service doesn't exist or is not created
     *         yet.
     *
     * Note: Please not use the returned Delegable instance as ___non___-static field
     *       in host component, like an instance field in an Activity, or an object
     *       bound to a Context. Otherwise memory leak will occur.
     */
    public Delegable getService(Context context, String name) {
        // Returns null when the service does not exist or has not been created yet, so callers
        // must check before use.
        return Framework.getInstance(context).getService(name);
    }

    /**
     * Initialize the framework and all SDK services. The SDK framework will parse
     * configuration raw resource then dynamically create them with all necessary
     * composites.
     *
     * This method should be called in caller's worker thread, should not be called
     * from caller's UI thread. The method will block caller's thread till whole
     * SDK get initialized.
     *
     * @param context App context
     * @param objects The objects passed to the framework along with the base framework builder
     */
    @WorkerThread
    public void initialize(Context context, Object... objects) {
        // The application context is stored so no Activity outlives its lifecycle through this
        // singleton.
        appContext = context.getApplicationContext();
        Framework frameworkIntance = Framework.getInstance(context);
        FrameworkBuilder frameworkBuilder = new BaseSDKFrameworkBuilder(context);
        // The framework builder always comes first, followed by the caller's objects, for example
        // builder, a, b from (a, new Object[]{b}).
        Object[] list = flattenArgs(frameworkBuilder, objects);
        frameworkIntance.initialize(list);
    }

    /**
     * Observers will receive initialization progress notifications and initialization resulting
     * notifications.
     * 
     * Though only 100% resulting initialization status will be notified ahead of all SDK services
     * get ready, the delivering thread for onComplete() call is not guaranteed to be the initialization
     * thread. Please be noticed.
     */
    public interface Observer extends Framework.InitializationObserver {
    }
}
