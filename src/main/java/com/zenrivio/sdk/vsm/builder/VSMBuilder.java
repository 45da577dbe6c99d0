package com.zenrivio.sdk.vsm.builder;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.zenrivio.sdk.vsm.DependencyInjector;
import com.zenrivio.sdk.vsm.VSMManager;
import com.zenrivio.vsm.impl.DependencyInjectorHolder;
import com.zenrivio.vsm.impl.VirusScanImpl;

/**
 * Class to help create VsmSDK manager objects. The VSMBuilder helps to
 * instantiate objects used by the VsmSDK.
 */
public class VSMBuilder {

    /**
     * The reference on instance of VSMManager.
     */
    private static volatile VSMManager instance;

    /**
     * Instantiates a VSMManager object using the {@link VSMBuilder#createInstance(Context, VSMSDKConfig)}
     *
     * @param appContext objects to instantiate the VSMManager.
     */
    public static VSMManager getInstance(final Context appContext) {
        // No config is applied on this path, so a manager first created here never has
        // loadSdkConfig called by the builder.
        return getOrCreateInstance(appContext, null);
    }

    /**
     * Instantiates a VSMManager object using the {@link VSMBuilder#createInstance(Context, VSMSDKConfig)}.
     *
     * @param appContext objects to instantiate the VSMManager.
     * @param config     config to control the manager behavior.
     * @return VSMManager unique instance
     */
    public static VSMManager getInstance(final Context appContext, final VSMSDKConfig config) {
        // The config is applied only if this call creates the instance; once one exists, the
        // config is ignored.
        return getOrCreateInstance(appContext, config);
    }

    /**
     * Create one scanner instance
     */
    private static VirusScanImpl createVirusScanner(final Context appContext) {
        return new VirusScanImpl(appContext);
    }

    /**
     * Creates and initializes the {@link VSMManager}.
     *
     * @param appContext objects to instantiate the VSMManager.
     * @param config     config to control the manager behavior.
     * @return {@link VSMManager} instance of the manager
     */
    private static synchronized VSMManager createInstance(final Context appContext, final VSMSDKConfig config) {

        // Checked again under the class lock because getOrCreateInstance reads the field without
        // locking, so two threads can both reach here.
        if (instance == null) {
            VirusScanImpl virusScanner = createVirusScanner(appContext);
            if (null != config) {
                // load the config
                virusScanner.loadSdkConfig(config);
            }

            // assign to static
            instance = virusScanner;
        }
        return instance;
    }

    /**
     * Returns the created instance of the VSMMgr. If an instance already exists then
     * the same is returned.
     *
     * @param appContext objects to instantiate the VSMManager.
     * @return the created or reused VSMMgr instance.
     */
    private static VSMManager getOrCreateInstance(final Context appContext, final VSMSDKConfig config) {

        // already available? return that.
        if (instance != null) {
            return instance;
        }

        // Only the first creation takes the class lock; later calls return at the unlocked check
        // above.
        return createInstance(appContext, config);
    }

    /**
     * Create internal dependencies in lower module
     *
     * @return internal dependency injector
     */
    public static DependencyInjector getDependencyInjector() {
        return DependencyInjectorHolder.getInstance().getInjector();
    }

    /**
     * Get vsm sdk manager instance without creation or init
     *
     * @return if not created, return null
     */
    public static VSMManager getInstanceOnly() {
        // Returns null until a getInstance call has run, and again after resetOnlyForTesting.
        return instance;
    }

    /**
     * Reset the instance for testing only!
     */
    @VisibleForTesting
    public static void resetOnlyForTesting() {
        // Later getInstance calls build a new VirusScanImpl; holders of the previous instance keep
        // using it.
        instance = null;
    }

}
