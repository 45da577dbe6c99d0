/*
 * Keeps a thread-safe list of weakly held elements: every public method is synchronized on the
 * instance, and the walks over the backing list drop references whose referent has been collected,
 * so sizes and snapshots count only live elements. Callers read the contents through getSnapshot,
 * which copies the live elements into a new list that can be iterated without holding the lock.
 */
package com.zenrivio.android.concurrent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

public class SnapshotWeakList<T> implements SnapshotList<T> {
    /**
     * Weak references in insertion order; an entry whose referent is gone stays until a later walk
     * passes it and removes it.
     */
    protected final LinkedList<WeakReference<T>> mList;

    public SnapshotWeakList() {
        mList = new LinkedList<>();
    }

    @Override
    public synchronized int add(T value) {
        // Duplicates are decided by identity (==), not equals, and the walk continues after a
        // match so every cleared entry is purged before the size is returned; adding an element
        // already present leaves the list unchanged.
        Iterator<WeakReference<T>> itor = mList.iterator();
        boolean exists = false;
        while (itor.hasNext()) {
            T obj = itor.next().get();
            if (null == obj) {
                itor.remove();
                continue;
            }

            if (value == obj) {
                exists = true;
            }
        }
        if (!exists) {
            mList.add(new WeakReference<T>(value));
        }

        return mList.size();
    }

    @Override
    public synchronized void clear() {
        mList.clear();
    }

    @Override
    public synchronized boolean contains(Object value) {
        Iterator<WeakReference<T>> itor = mList.iterator();
        while (itor.hasNext()) {
            T obj = itor.next().get();
            if (null == obj) {
                itor.remove();
                continue;
            }
            // Unlike add, membership here uses equals on the argument, so value must be non-null
            // whenever a live element is reached.
            if (value.equals(obj)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized Collection<T> getSnapshot() {
        // Sized to the current entry count, which can exceed the live count because cleared
        // entries are only removed as this walk meets them.
        Collection<T> snapshot = new ArrayList<>(mList.size());
        Iterator<WeakReference<T>> itor = mList.iterator();
        while (itor.hasNext()) {
            T obj = itor.next().get();
            if (null != obj) {
                snapshot.add(obj);
                continue;
            }
            itor.remove();
        }

        return snapshot;
    }

    @Override
    public synchronized int remove(Object value) {
        Iterator<WeakReference<T>> itor = mList.iterator();
        while (itor.hasNext()) {
            T obj = itor.next().get();
            // Removes every element equal to value, not just the first, together with any cleared
            // references met on the way.
            if ((null == obj) || value.equals(obj)) {
                itor.remove();
            }
        }

        return mList.size();
    }

    @Override
    public synchronized T replace(Object obj, T newValue) {
        // Returns null and changes nothing when newValue is already present (by equals) or no live
        // element equals obj; otherwise swaps the first match in place, keeping its position, and
        // returns the old value.
        if (!contains(newValue)) {
            ListIterator<WeakReference<T>> itor = mList.listIterator();
            while (itor.hasNext()) {
                T oldValue = itor.next().get();

                if (null == oldValue) {
                    itor.remove();
                    continue;
                }

                if (obj.equals(oldValue)) {
                    itor.set(new WeakReference<T>(newValue));
                    return oldValue;
                }
            }
        }

        return null;
    }

    @Override
    public synchronized int size() {
        // Purges every cleared entry first so the count reflects only referents still reachable.
        Iterator<WeakReference<T>> itor = mList.iterator();
        while (itor.hasNext()) {
            if (null == itor.next().get()) {
                itor.remove();
            }
        }

        return mList.size();
    }

}
