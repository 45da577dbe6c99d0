package com.zenrivio.android.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.GenericDelegable;
import com.zenrivio.android.inflater.Inflater;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * The {@link StorageManager} service: takes storages and storage agents as items, and on
 * initialization calls {@link Storage#upgrade(int, int)} of each storage that is not self-managed
 * when the app version changed since it was last seen (old version 0 for a new storage).
 */
public class StorageManagerImpl extends GenericDelegable implements
        StorageManager,
        Inflater.Parent<Object> {
    private static final String TAG = "StorageManagerImpl";
    private static final String VERSIONS = "mfe.storage.versions";

    private final LinkedList<Object> pending = new LinkedList<>();
    private final HashMap<String, Storage> storages = new HashMap<>();

    public StorageManagerImpl(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void onFinishInflate() {
    }

    @Override
    public void addItem(Object item) {
        if (item instanceof Storage || item instanceof StorageAgent) {
            synchronized (storages) {
                if (isInitialized()) {
                    add(item);
                } else {
                    pending.add(item);
                }
            }
        } else if (Tracer.isLoggable(TAG, Log.WARN)) {
            Tracer.w(TAG, "addItem() doesn't support " + item.getClass());
        }
    }

    @Override
    public Storage getStorage(String name) {
        initializationCheck(true);
        synchronized (storages) {
            return storages.get(name);
        }
    }

    @Override
    public void initialize() {
        synchronized (storages) {
            for (Object item : pending) {
                add(item);
            }
            pending.clear();
            initialized = true;
        }
        super.initialize();
    }

    private volatile boolean initialized = false;

    private boolean isInitialized() {
        return initialized;
    }

    private void add(Object item) {
        final List<Storage> list;
        if (item instanceof StorageAgent) {
            list = ((StorageAgent) item).getStorage(getContext());
        } else {
            list = new LinkedList<>();
            list.add((Storage) item);
        }
        if (list == null) {
            return;
        }
        final int version = getAppVersion();
        final SharedPreferences versions = getContext().getSharedPreferences(VERSIONS, Context.MODE_PRIVATE);
        for (Storage storage : list) {
            storages.put(storage.getName(), storage);
            if (storage.isSelfManaged()) {
                continue;
            }
            final int old = versions.getInt(storage.getName(), 0);
            if (old != version) {
                storage.upgrade(old, version);
                versions.edit().putInt(storage.getName(), version).apply();
            }
        }
    }

    @SuppressWarnings("deprecation")
    private int getAppVersion() {
        try {
            final Context context = getContext();
            final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
