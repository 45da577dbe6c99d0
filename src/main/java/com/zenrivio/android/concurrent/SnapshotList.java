/*
 * Contract for a list whose contents are read through a snapshot collection, with add and remove
 * returning the resulting size.
 */
package com.zenrivio.android.concurrent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;

public interface SnapshotList<T> {
    int add(@NonNull T item);

    void clear();

    boolean contains(@Nullable Object item);

    @NonNull
    Collection<T> getSnapshot();

    int remove(@Nullable Object item);

    @Nullable
    T replace(@NonNull Object oldItem, @NonNull T newItem);

    int size();
}
