package virusscan;

import android.content.Context;

import com.zenrivio.android.alivelock.AliveLock;
import com.zenrivio.android.alivelock.AliveLockManagerDelegate;
import com.zenrivio.android.debug.Tracer;

import app.scan.manager.AppQuarantineManager;
import app.scan.manager.AppThreatManager;
import app.scan.manager.DeviceScanMgrImpl;
import app.scan.manager.McsUpdateMgrImpl;

/**
 * Singleton entry of all related scan managers inside virus scan.
 * <p>
 * Please note that this <em>can</em> be <em>null</em> and all related managers
 * can only be retrieved from this manager after
 * {@link #initialize(InitializationListener)} method.
 */
public class VirusScanManager {
    // Singleton instance
    private static VirusScanManager instance = null;

    // Object lock to sync instance
    private static Object instanceLock = new Object();

    /**
     * Returns the VirusScanManager instance.
     *
     * @param context The client's application context.
     * @return The VirusScanManager object.
     */
    public synchronized static VirusScanManager getInstance(Context context) {
        // The whole method is synchronized on the class. Creation is separate from initialize(),
        // which uses instanceLock.
        if (instance == null) {
            // A null context is accepted once the instance exists; before that it returns null.
            if (context == null) {
                return null;
            }

            instance = new VirusScanManager(context);
        }

        return instance;
    }

    //
    // Application/context reference holder
    //

    private Context appContext = null;

    // 0: not initialized, 1: initializing, 2: initialized
    private int state = 0;

    /**
     * This flag belongs to this facade; each manager's own enabled state is the shared static flag
     * in ToggleableManager.
     */
    private boolean enabled = false;

    //
    // Managers
    //

    private ScanManager scanManager = null;

    /**
     * The manager fields stay null until initialize() finishes; getManager() hides them until
     * state reaches 2.
     */
    private RealtimeScanManager realtimeManager = null;

    private ThreatRegistry threatManager = null;

    private TrustedAppManager trustedManager = null;

    private McsUpdateManager updateManager = null;

    private QuarantineManager2 quarantineManager = null;

    private IgnoreList ignoreManager = null;

    // Aliveness lock
    private AliveLock aliveLock;

    /**
     * Initializes the virus scan module, and reports information to the
     * specified listener during the initialization.
     *
     * @param listener
     *            The listener to get initialization status. Can not be
     *            <tt>null</tt>.
     */
    public void initialize(InitializationListener listener) {
        synchronized (instanceLock) {
            // Only the first caller moves the state from 0 to 1 and does the work. Later callers
            // return at once, or wait until the state leaves 1 and return once it is 2.
            if (state != 0) {
                // Not to do any anything if have initialized
                if (2 == state) {
                    return;
                }

                // Otherwise other threads got initialization lock, wait here
                while (1 == state) {
                    // wait() is inside a loop on the state, so spurious wakeups and interrupts
                    // just go back to waiting.
                    try {
                        instanceLock.wait();
                    } catch (Exception e) {
                        continue;
                    }
                }
                if (2 == state) {
                    return;
                }
            }

            // Lock to init managers
            state = 1;
        }

        boolean initialized = false;
        try {
            // Notify about the beginning
            listener.onInitializationBegin();

            // Managers are created outside the lock, so slow setup does not block other users of
            // instanceLock. A listener callback that calls initialize() again on this thread would
            // block forever.
            this.scanManager = DeviceScanMgrImpl.getInstance(this.appContext);
            listener.onComponentReady("sdk:DeviceScanMgr", this.scanManager);

            this.realtimeManager = app.scan.manager.RealtimeScanManager.getInstance(this.appContext);
            listener.onComponentReady("sdk:RealtimeScanMgr", this.realtimeManager);

            this.threatManager = AppThreatManager.getInstance(this.appContext);
            listener.onComponentReady("sdk:ThreatMgr", this.threatManager);

            this.trustedManager = app.scan.manager.TrustedAppManager.getInstance(this.appContext);
            listener.onComponentReady("sdk:TrustedThreatMgr", this.trustedManager);

            this.ignoreManager = IgnoreListManager.getInstance(this.appContext);
            listener.onComponentReady("sdk:IgnoreFileMgr", this.ignoreManager);

            this.updateManager = McsUpdateMgrImpl.getInstance(this.appContext);
            listener.onComponentReady("sdk:McsUpdateMgr", this.updateManager);

            this.quarantineManager = AppQuarantineManager.getInstance(this.appContext);
            listener.onComponentReady("sdk:QuarantineMgr", this.quarantineManager);

            // End of initialization
            listener.onInitializationEnd();

            // If any step above throws, the state goes back to 0 and a waiting caller of
            // initialize() runs the initialization again.
            Tracer.d("VirusScanMgr", "Virus scan manager initialized.");
            initialized = true;
        } finally {
            // Setting the state (2 on success, 0 otherwise) and calling notifyAll under the lock
            // releases every thread waiting above.
            synchronized (instanceLock) {
                state = initialized ? 2 : 0;

                // Notify other threads the end of initialization
                instanceLock.notifyAll();
            }
        }
    }

    /**
     * Enables or disables the state of all related managers.
     *
     * @param enable Enable or disable all member managers.
     */
    public void setEnabled(boolean enable) {
        synchronized (instanceLock) {
            // Not to do anything if did not finish initialization
            if (2 != state) {
                // Calls made before initialization finishes are dropped rather than saved and
                // applied later.
                return;
            }
        }

        // Own state
        enabled = enable;

        synchronized (instanceLock) {
            if (enable) {
                // Hold an alive lock while enabled
                if (aliveLock == null) {
                    // Only one alive lock is held, no matter how many times enabling is repeated;
                    // disabling releases it and clears the reference.
                    aliveLock = new AliveLockManagerDelegate(this.appContext).acquireAliveLock("VirusScanMgr");
                }
            } else {
                // The quarantine manager is not toggled below, and each cast assumes the manager
                // also extends ToggleableManager.
                if (aliveLock != null) {
                    aliveLock.release(this.appContext);
                    aliveLock = null;
                }
            }
        }

        ((ToggleableManager) scanManager).setEnabled(enable);
        ((ToggleableManager) realtimeManager).setEnabled(enable);
        ((ToggleableManager) threatManager).setEnabled(enable);
        ((ToggleableManager) trustedManager).setEnabled(enable);
        ((ToggleableManager) updateManager).setEnabled(enable);
        ((ToggleableManager) ignoreManager).setEnabled(enable);
    }

    /**
     * Queries if currently all managers are enabled or disabled.
     *
     * @return True if enabled properly, otherwise false.
     */
    public boolean isEnabled() {
        synchronized (instanceLock) {
            // Does not make sense if did not finish initialization
            if (2 != state) {
                // Before initialization finishes, this always reports false, whatever enabled
                // holds.
                return false;
            }
        }

        return enabled;
    }

    /**
     * Gets the specified manager by given name.
     *
     * @param name Name of the manager, e.g., "sdk:DeviceScanMgr".
     * @return The specified manager, or {@code null} if not found.
     */
    public Object getManager(String name) {
        synchronized (instanceLock) {
            if (2 != state) {
                // Returns null before initialization finishes, even for a known name.
                return null;
            }
        }

        // A null name throws NullPointerException here. Names must match the tags passed to
        // onComponentReady exactly.
        if (name.equals("sdk:DeviceScanMgr")) {
            return scanManager;
        }

        if (name.equals("sdk:RealtimeScanMgr")) {
            return realtimeManager;
        }

        if (name.equals("sdk:ThreatMgr")) {
            return threatManager;
        }

        if (name.equals("sdk:TrustedThreatMgr")) {
            return trustedManager;
        }

        if (name.equals("sdk:McsUpdateMgr")) {
            return updateManager;
        }

        if (name.equals("sdk:QuarantineMgr")) {
            return quarantineManager;
        }

        if (name.equals("sdk:IgnoreFileMgr")) {
            return ignoreManager;
        }

        return null;
    }

    //
    // Private methods
    //

    private VirusScanManager(Context context) {
        // Only the application context is kept, so the singleton does not hold on to the caller's
        // activity.
        this.appContext = context.getApplicationContext();
    }
}
