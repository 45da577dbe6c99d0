package com.zenrivio.android.framework;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.zenrivio.android.concurrent.SnapshotArrayList;
import com.zenrivio.android.concurrent.SnapshotList;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.inflater.Inflater;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * Provides a service based framework for SDK modules. the framework has
 * facilities to create, manage and share services, making the modules better
 * decoupled. It also provides a service injection mechanism.
 *
 * A Service can be added to the framework either through a service builder or an
 * XML resource.
 */
public final class Framework implements Inflater.Factory<Object>, Inflater.Parent<Object> {
    private static final String TAG = "Framework";
    /**
     * Signature of an interface that listens for framework-initialization
     * event.
     */
    public interface InitializationObserver {
        /**
         * This method is called when the framework is initialized.
         */
        void onInitialized();
    }

    /**
     * Initializes each delegable at most once, even when getService pulls one in early, and turns
     * a dependency cycle into a warning instead of infinite recursion.
     */
    private static class DelegableInitializer {
        private final Set<Delegable> initializedSet = new HashSet<>();
        private final Set<Delegable> initializingSet = new HashSet<>();

        public void initializeDelegable(Delegable delegable) {
            // Only the bookkeeping is locked; initialize() runs unlocked so it can call getService
            // and initialize others on the same or other threads.
            synchronized (this) {
                if (initializedSet.contains(delegable)) {
                    return; //	Already initialized
                }

                if (initializingSet.contains(delegable)) {
                    if (Tracer.isLoggable(TAG, Log.WARN)) {
                        Tracer.w(TAG, "Recursive dependency detected: " + delegable.getName(), new Exception("Stack"));
                    }
                    // A cycle returns without initializing, so the caller may get a service whose
                    // initialize() has not finished.
                    return;
                }

                initializingSet.add(delegable);
            }

            boolean successfulExecuted = false;
            try {
                if (Tracer.isLoggable(TAG, Log.DEBUG)) {
                    Tracer.w(TAG, "Initializing: " + delegable.getName());
                }
                delegable.initialize();
                successfulExecuted = true;

            } catch (final Throwable e) {
                if (Tracer.isLoggable(TAG, Log.WARN)) {
                    Tracer.w(TAG, "Caught exception when initializing: " + delegable.getName(), e);
                }
            }

            synchronized (this) {
                initializingSet.remove(delegable);
                if (successfulExecuted) {
                    // A failed delegable is not marked initialized; a later request within the
                    // same pass retries it.
                    initializedSet.add(delegable);
                }
            }
        }

        public void initializeAll(Collection<Delegable> delegables) {
            for (Delegable delegable : delegables) {
                initializeDelegable(delegable);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private static volatile Framework instance;

    @SuppressLint("NewApi")
    private static void dumpPermissionsIfLoggable(final Context context) {
        if (Tracer.isLoggable(TAG, Log.DEBUG)) {
            try {
                dumpPermissions(context);
            } catch (final Exception e) {
                Tracer.w(TAG, "dumpPermissions", e);
            }
        }
    }

    @TargetApi(16)
    private static void dumpPermissions(final Context context) throws Exception {
        final PackageManager pm = context.getPackageManager();
        final PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        for (int i = 0; i < info.requestedPermissions.length; ++i) {
            final boolean set = 0 != (info.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED);
            Tracer.d(TAG, info.requestedPermissions[i] + " = " + (set ? "Granted" : "Denied"));
        }
    }

    private final Context context;

    /**
     * Snapshot lists let observers and delegables be iterated without holding a lock while others
     * are added.
     */
    private final SnapshotList<InitializationObserver> initializationObservers = new SnapshotArrayList<InitializationObserver>();

    private final Map<String, Delegable> servicesByName = new HashMap<String, Delegable>();

    private final SnapshotList<Delegable> delegables = new SnapshotArrayList<Delegable>();

    /**
     * Builders are consulted only for name mapping and are cleared once initialization ends, so
     * mapped names stop resolving after state 3.
     */
    private final LinkedList<FrameworkBuilder> builders = new LinkedList<FrameworkBuilder>();

    private volatile int state = 0;

    private final Object stateLock = new Object();

    private DelegableInitializer initializer = null;

    /**
     * Hidden constructor.
     *
     * @param context Android context.
     */
    private Framework(final Context context) {
        this.context = context.getApplicationContext();
    }

    private void addBuilder(final FrameworkBuilder builder) {
        synchronized (stateLock) {
            // Added at the front, so later builders take precedence when mapping names.
            builders.addFirst(builder);
        }

        // Composites are added outside the lock because they may be nested builders, XML ids or
        // services that take the lock themselves.
        final Collection<Object> items = builder.getComposites();
        for (Object item : items) {
            addItem(item);
        }
    }

    /**
     * Returns the singleton object of the framework. If the instance is not
     * yet exist, it will be created.
     *
     * @param context Android context.
     *
     * @return the framework instance.
     */
    public static Framework getInstance(final Context context) {
        // Double-checked locking; it relies on instance being volatile.
        if (null == instance) {
            synchronized (Framework.class) {
                if (null == instance) {
                    instance = new Framework(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void addItem(final Object item) {
        if (item instanceof FrameworkBuilder) {
            addBuilder((FrameworkBuilder) item);

        } else if (item instanceof Integer) {
            inflateItems((Integer) item);

        } else if (item instanceof Delegable) {
            delegateService((Delegable) item);

        } else if (item instanceof InitializationObserver) {
            registerInitializationObserver((InitializationObserver) item);

        } else if (Tracer.isLoggable(TAG, Log.WARN)) {
            Tracer.w(TAG, "addItem() doesn't support " + item.getClass());
        }
    }

    /**
     * Delegates a {@link Delegable} service. If a service delegable with the
     * same name already exists, it will be replaced.
     *
     * <p>This is typical way to add service to framework.
     *
     * @param delegable a service delegable to delegate.
     *
     * @return the replaced service delegable (if there is one with the same
     * name) or null.
     */
    @Nullable
    public Delegable delegateService(final Delegable delegable) {
        synchronized (stateLock) {
            final Delegable oldEntry = servicesByName.put(delegable.getName(), delegable);
            // Re-adding the same object is a no-op and returns null, as if nothing was replaced.
            if (oldEntry == delegable) {
                return null;

            } else if (oldEntry != null) {
                // Replacing in place keeps the original position, so dispatch order stays
                // registration order.
                delegables.replace(oldEntry, delegable);

            } else {
                delegables.add(delegable);
            }
            return oldEntry;
        }
    }

    /**
     * Returns the specific service object given the service name. If no
     * service is registered under that name, the builders are asked for
     * the name it maps to.
     *
     * @param serviceName The name of required service.
     *
     * @return the requested service object.Or null if the service is not
     * found.
     */
    @Nullable
    public Delegable getService(final String serviceName) {
        Delegable instance;

        DelegableInitializer initializerRef = null;
        synchronized (stateLock) {
            instance = servicesByName.get(serviceName);
            // Direct registrations win; otherwise the first builder whose mapped name is
            // registered wins.
            if (null == instance) {
                // Query maps
                for (FrameworkBuilder builder : builders) {
                    final String name = builder.getServiceName(serviceName);
                    if (name != null) {
                        instance = servicesByName.get(name);
                        if (instance != null) {
                            break;
                        }
                    }
                }
            }

            initializerRef = initializer;
        }

        // Only while initializer is set (state 2) is the service initialized on demand, so
        // dependencies are ready before being used.
        if (null != initializerRef && null != instance) {
            // Initialize the service on demand while the framework is initializing
            initializerRef.initializeDelegable(instance);
        }
        return instance;
    }

    /**
     * Returns the specific service object given the service name. This API
     * just returns the instance already registerred in the framework, and does
     * not create one.
     *
     * @param serviceName The name of required service.
     *
     * @return the requested service object if it exists. Or null is returned.
     */
    @Nullable
    public Delegable getServiceInstanceOnly(final String serviceName) {
        // Same lookup as getService but never triggers initialization, so it may return a service
        // not yet initialized.
        Delegable instance;

        synchronized (stateLock) {
            instance = servicesByName.get(serviceName);
            if (null == instance) {
                // Query maps
                for (FrameworkBuilder builder : builders) {
                    final String name = builder.getServiceName(serviceName);
                    if (name != null) {
                        instance = servicesByName.get(name);
                        if (instance != null) {
                            break;
                        }
                    }
                }
            }
        }

        return instance;
    }

    /**
     * Initialize SDK Framework with an array of items
     *
     * @param items an array of builder, service definition file id, service
     *              delegable or initialization observers.
     */
    @WorkerThread
    public void initialize(Object... items) {
        synchronized (stateLock) {
            // Only the first call runs; later or concurrent calls return at once, even if items
            // differ.
            if (0 != state) {
                if (Tracer.isLoggable(TAG, Log.WARN)) {
                    Tracer.w(TAG, "initialize() conflicting, mState = " + state);
                }
                return;
            }
            state = 1;
        }

        dumpPermissionsIfLoggable(context);

        for (Object item : items) {
            addItem(item);
        }

        final DelegableInitializer initializerRef;
        synchronized (stateLock) {
            // State 2 releases waitUntilInflated waiters; the initializer is published under the
            // lock so getService sees it.
            state = 2;
            stateLock.notifyAll();
            initializerRef = initializer = new DelegableInitializer();
        }

        // Delegables registered during this pass are not in the snapshot and are not initialized
        // by it.
        initializerRef.initializeAll(delegables.getSnapshot());
        Tracer.d(TAG, "Initialized");

        synchronized (stateLock) {
            state = 3;
            stateLock.notifyAll();
            // Observers run after state 3, so one calling waitUntilInitialized does not deadlock.
            builders.clear();
            initializer = null;
        }

        // Dispatch framework initialized event
        for (final InitializationObserver observer : initializationObservers.getSnapshot()) {
            observer.onInitialized();
        }

        // Broadcasts postponed before initialization are flushed only now.
        if (AppConfigInjector.getInstance(context).isPostPonableReceiverEnabled()) {
            Tracer.d(TAG, "PostPoner enabled");
            EventPostponer.dispatchPostponedBroadcasts2(context);
        }
    }

    /**
     * Returns true if this framework is initialized.
     *
     * @return true if this framework is initialized. Otherwise, false.
     */
    public boolean isInitialized() {
        // Just in case a thread is expecting initialization. Or it will read
        // with full "synchronized" cost forever
        if (3 == state) {
            return true;
        }

        synchronized (stateLock) {
            return 3 == state;
        }
    }

    /**
     * Dispatches a configuration change to all delegated services once the
     * framework is initialized.
     */
    public void onConfigurationChanged() {
        // Do not dispatch until all service instances are initialized
        if (!isInitialized()) {
            return;
        }

        final Collection<Delegable> c = delegables.getSnapshot();
        for (Delegable delegable : c) {
            try {
                delegable.onConfigurationChanged();
            } catch (final Throwable e) {
                Tracer.w(TAG, "onConfigurationChanged()", e);
            }
        }
    }

    @Override
    public Object onCreateItem(final String idName, final Context context, final AttributeSet attrs) {
        if (idName.equals("service") || idName.equals("builder") || idName.equals("observer")) {
            return this;

        } else {
            return getService(idName);
        }
    }

    @Override
    public void onFinishInflate() {

    }

    public void onLowMemory() {
        if (!isInitialized()) {
            return;
        }

        for (Delegable delegable : delegables.getSnapshot()) {
            try {
                delegable.onLowMemory();
            } catch (final Throwable e) {
                if (Tracer.isLoggable(TAG, Log.WARN)) {
                    Tracer.w(TAG, "onLowMemory(" + delegable + ")", e);
                }
            }
        }
    }

    /**
     * Register a framework-initialization-event observer. If the framework is
     * initializing-complete, this method will dispatch the event immediately
     */
    public void registerInitializationObserver(final InitializationObserver observer) {
        // Added before the state check, so an observer registered during initialization is
        // notified once by initialize(); after state 3 it is called here instead.
        initializationObservers.add(observer);

        synchronized (stateLock) {
            if (3 != state) {
                return;
            }
        }

        observer.onInitialized();
    }

    /**
     * Reset all service delegates to the same status as nothing changed.
     */
    public void reset() {
        // Blocks until initialized, so this must not be called on the thread running initialize().
        waitUntilInitialized();

        for (Delegable delegable : delegables.getSnapshot()) {
            try {
                delegable.reset();
            } catch (final Throwable e) {
                if (Tracer.isLoggable(TAG, Log.WARN)) {
                    Tracer.w(TAG, "reset(" + delegable + ")", e);
                }
            }
        }
    }

    /**
     * Unregister a framework-initialization-event observer
     */
    public void unregisterInitializationObserver(final InitializationObserver observer) {
        initializationObservers.remove(observer);
    }

    /**
     * Wait until all builders are executed. It should NOT be called from
     * initialization callbacks and must be called from sub-threads.
     */
    @WorkerThread
    public void waitUntilInflated() {
        // Just in case a thread is expecting initialization. Or it will read
        // with full "synchronized" cost forever
        if (1 == state || 0 == state) {
            synchronized (stateLock) {
                while (1 == state || 0 == state) {
                    if (Tracer.isLoggable(TAG, Log.DEBUG)) {
                        Tracer.d(TAG, "waitUntilInflated: current = " + state);
                    }
                    try {
                        stateLock.wait();
                    } catch (final Exception e) {
                        if (Tracer.isLoggable(TAG, Log.DEBUG)) {
                            Tracer.d(TAG, "waitUntilInflated", e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Block caller and wait until intialization processes are complete. It
     * should NOT be called from initialization callbacks and must be called
     * from sub-threads.
     */
    @WorkerThread
    public void waitUntilInitialized() {
        // Just in case a thread is expecting initialization. Or it will read
        // with full "synchronized" cost forever
        if (3 != state) {
            synchronized (stateLock) {
                while (3 != state) {
                    if (Tracer.isLoggable(TAG, Log.DEBUG)) {
                        Tracer.d(TAG, "waitInitialization: current = " + state);
                    }
                    try {
                        // Interruptions are logged and waiting goes on, so the caller cannot be
                        // released by an interrupt.
                        stateLock.wait();
                    } catch (final Exception e) {
                        if (Tracer.isLoggable(TAG, Log.DEBUG)) {
                            Tracer.d(TAG, "waitInitialization", e);
                        }
                    }
                }
            }
        }
    }

    private void inflateItems(final int xmlRes) {
        try {
            final Inflater<Object, Inflater.Parent<Object>> inflater = new Inflater<Object, Inflater.Parent<Object>>(context);
            inflater.setFactory(this);
            // Inflated items reach the framework through onCreateItem, so the parent ignores them.
            inflater.inflate(xmlRes, new Inflater.Parent<Object>() {
                @Override
                public void addItem(final Object item) {
                }

                @Override
                public void onFinishInflate() {
                }
            }, true, new String[0]);

        } catch (final Exception e) {
            Tracer.w(TAG, "Inflating...", e);
        }
    }
}
