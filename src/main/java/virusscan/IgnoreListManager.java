package virusscan;

import android.content.Context;
import android.text.TextUtils;

import com.zenrivio.android.concurrent.SnapshotArrayList;
import com.zenrivio.android.concurrent.SnapshotList;

import ignoredfiles.IgnoredFilesDb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Container for currently operated ignored items.
 */
public class IgnoreListManager extends ToggleableManager implements IgnoreList {
    // Static instance of the singleton.
    private static IgnoreListManager instance = null;

    // Singleton locker in static method.
    private static final Object instanceLock = new Object();

    // Locker to protect the cache.
    private final Object cacheLock = new Object();

    // List of registered listeners.
    private SnapshotList<IgnoreListener> listeners;

    // Operated ignored files.
    private IgnoredFilesDb ignoreStore;

    /**
     * Singleton method to retrieve the static instance of the class.
     *
     * @param context The Context to be used.
     * @return The static instance.
     */
    public static IgnoreListManager getInstance(final Context context) {
        // The lock makes creation and initialization happen once, even when several threads call
        // this at the same time.
        synchronized (instanceLock) {
            if (instance == null) {
                // A null context is accepted only after the instance exists; before that the call
                // returns null and creates nothing.
                if (context == null) {
                    return null;
                }

                instance = new IgnoreListManager(context);
                // Initialization runs inside the lock, so no other caller can see the instance
                // before it finishes.
                instance.initialize();
            }
        }

        return instance;
    }

    /**
     * Constructor of the class.
     *
     * @param context A context instance. This should be the application's context.
     */
    private IgnoreListManager(final Context context) {
        // Only the application context is kept, so a long-lived singleton does not hold on to an
        // activity.
        Context appContext = context.getApplicationContext();
        this.listeners = new SnapshotArrayList<IgnoreListener>();
        this.ignoreStore = IgnoredFilesDb.getInstance(appContext);
    }

    private void initialize() {
        // Nothing to do.
    }

    @Override
    protected void onDisabled() {
        // Nothing to do
    }

    @Override
    public boolean addItem(final IgnoredItem item) {
        // While disabled, every change is refused and nothing is stored or notified.
        if (!isEnabled()) {
            return false;
        }

        // If the target file does not exist, never touch it
        if (!fileExists(item)) {
            // Items whose file does not exist on disk are never stored, so only existing paths can
            // be ignored.
            return false;
        }

        boolean ok = false;
        try {
            synchronized (this.cacheLock) {
                // Only the store call is locked; listeners are notified outside the lock.
                ok = (this.ignoreStore.insert(item) >= 0);
            }
        } finally {
            // Listeners are told about the item even when the insert failed or threw, as long as
            // the manager is enabled.
            notifyListeners(item);
        }

        return ok;
    }

    @Override
    public boolean removeItem(final IgnoredItem item) {
        if (!isEnabled()) {
            return false;
        }

        boolean ret = false;
        try {
            synchronized (cacheLock) {
                // A removal counts as successful only if at least one record was deleted for the
                // path.
                ret = (this.ignoreStore.removeRecord(item.path) > 0);
            }
        } finally {
            // Listeners are notified even when no record matched the path.
            notifyListeners(item);
        }

        return ret;
    }

    @Override
    public List<IgnoredItem> getAllIgnored() {
        if (!isEnabled()) {
            // A new list is returned each time, so callers may change it without affecting the
            // store.
            return new ArrayList<IgnoredItem>(0);
        }

        // Return only those files that really exist.
        List<IgnoredItem> validFiles = new ArrayList<IgnoredItem>(0);

        synchronized (this.cacheLock) {
            // Reading also prunes the store: records whose files have disappeared are deleted
            // while the lock is held.
            for (IgnoredItem item : this.ignoreStore.getIgnoredFiles()) {
                if (fileExists(item)) {
                    validFiles.add(item);
                } else {
                    // File does not exist, remove it from database.
                    this.ignoreStore.removeRecord(item.path);
                }
            }
        }

        return validFiles;
    }

    @Override
    public boolean isIgnored(final String path) {
        if (!isEnabled()) {
            return false;
        }

        // A path whose file no longer exists is reported as not ignored, even if a record for it
        // remains.
        if (!isFileExisting(path)) {
            return false;
        }

        synchronized (cacheLock) {
            return this.ignoreStore.hasInfection(path);
        }
    }

    @Override
    public void addListener(IgnoreListener listener) {
        // The snapshot list allows adding and removing listeners while a notification is going
        // through an earlier snapshot.
        this.listeners.add(listener);
    }

    @Override
    public void removeListener(IgnoreListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void clearData() {
        // Clearing is not gated by the enabled flag and does not notify listeners.
        synchronized (cacheLock) {
            this.ignoreStore.deleteAll();
        }
    }

    private boolean isFileExisting(final String path) {
        // Null and empty paths are both treated as missing files.
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        return file.exists();
    }

    /*
     * Checks if a target file exists.
     */
    private boolean fileExists(IgnoredItem item) {
        // A null item or an empty path counts as a file that does not exist, so such items are
        // never stored.
        if (item == null) {
            return false;
        }

        if (!TextUtils.isEmpty(item.path)) {
            File file = new File(item.path);
            return file.exists();
        }

        return false;
    }

    /*
     * Notifies listeners about changes of ignored file.
     */
    private void notifyListeners(final IgnoredItem item) {
        // Notifications are dropped while disabled, even when the manager was disabled during the
        // call.
        if (!isEnabled()) {
            return;
        }

        // Listeners run on the calling thread in the order of the snapshot.
        for (IgnoreListener listener : this.listeners.getSnapshot()) {
            listener.onIgnoreChanged(item);
        }
    }
}
