/*
 * Keeps items in natural order by passing SnapshotArrayList a comparator that calls compareTo, so
 * elements must implement Comparable.
 */
package com.zenrivio.android.concurrent;

import java.util.Comparator;

public class SnapshotSortedList<T extends Comparable<? super T>> extends SnapshotArrayList<T> {
    public SnapshotSortedList() {
        this(0);
    }

    public SnapshotSortedList(final int initialCapacity) {
        super(initialCapacity, new Comparator<T>() {
            @Override
            public int compare(final T lhs, final T rhs) {
                return lhs.compareTo(rhs);
            }
        });
    }
}
