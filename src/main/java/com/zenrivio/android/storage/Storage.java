package com.zenrivio.android.storage;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A named store of persistent data, managed (created, upgraded, reset, backed up) by the
 * {@link StorageManager}.
 */
public interface Storage {

    String getName();

    boolean isBackupable();

    /**
     * True when the storage handles its own upgrade and reset, so the manager leaves it alone.
     */
    boolean isSelfManaged();

    void reset();

    void backup(ObjectOutputStream out) throws Exception;

    void restore(ObjectInputStream in, int version) throws Exception;

    void upgrade(int oldVersion, int newVersion);
}
