/*
 * Keeps one shared storage manager, which lazily becomes a DefaultVSMProvider unless another is
 * installed first; both methods lock on the class.
 */
package com.zenrivio.dsf.threat.storage;

import com.zenrivio.sdk.framework.storage.StorageManager;

public class VSMStorageProvider {

    private static StorageManager instance;

    public static synchronized StorageManager getInstance() {
        if(null == instance) {
            instance = new DefaultVSMProvider();
        }

        return instance;
    }

    public static synchronized void setVSMStorageManagerInstance(VSMStorageManager storage) {
        // Passing null makes the next getInstance call fall back to a fresh DefaultVSMProvider.
        instance = storage;
    }
}
