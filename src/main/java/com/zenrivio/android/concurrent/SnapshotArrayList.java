/*
 * A synchronized list of distinct items, optionally kept sorted by a comparator, that hands out
 * read-only copies to iterate without holding the lock. Every change drops the cached snapshot,
 * and getSnapshot rebuilds it on its next call. Readers keep the copy they got while writers go on
 * changing the list.
 */
package com.zenrivio.android.concurrent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

public class SnapshotArrayList<T> implements SnapshotList<T> {
    // Internal fields
    private final Comparator<? super T> comparator;
    private final ArrayList<T> items;
    /**
     * Cached copy returned by getSnapshot; null means it must be rebuilt.
     */
    private Collection<T> snapshot;

    // Constructors
    public SnapshotArrayList() {
        this(null);
    }

    public SnapshotArrayList(final int initialCapacity) {
        this(initialCapacity, null);
    }

    public SnapshotArrayList(@Nullable final Comparator<? super T> comparator) {
        this(0, comparator);
    }

    public SnapshotArrayList(final int initialCapacity, @Nullable final Comparator<? super T> comparator) {
        this.items = new ArrayList<>(initialCapacity);
        this.comparator = comparator;
    }

    @Override
    public synchronized int add(@NonNull final T item) {
        // Items equal to one already held are ignored and leave the snapshot in place; the size is
        // returned either way.
        if (!items.contains(item)) {
            items.add(item);

            // Collections.sort is stable, so items that compare equal keep their insertion order.
            if (null != comparator)
                Collections.sort(items, comparator);

            snapshot = null;
        }

        return items.size();
    }

    @Override
    public synchronized void clear() {
        items.clear();
        snapshot = null;
    }

    @Override
    public synchronized boolean contains(@Nullable final Object item) {
        return items.contains(item);
    }

    @NonNull
    @Override
    public synchronized Collection<T> getSnapshot() {
        // After adding a and b, a caller holding this snapshot still sees [a, b] once c is added,
        // because add only clears the cache.
        if (null == snapshot)
            snapshot = Collections.unmodifiableCollection(new ArrayList<>(items));

        return snapshot;
    }

    @Override
    public synchronized int remove(@Nullable final Object item) {
        if (items.remove(item))
            snapshot = null;

        return items.size();
    }

    @Nullable
    @Override
    public synchronized T replace(@NonNull final Object oldItem, @NonNull final T newItem) {
        final int index = items.indexOf(oldItem);

        // Replaces only when oldItem is present and newItem is not, so swapping an item for an
        // equal one returns null and changes nothing.
        if ((index >= 0) && (!items.contains(newItem))) {
            final T replacedItem = items.set(index, newItem);

            if (null != comparator)
                Collections.sort(items, comparator);

            snapshot = null;
            return replacedItem;
        }

        return null;
    }

    @Override
    public synchronized int size() {
        return items.size();
    }
}
