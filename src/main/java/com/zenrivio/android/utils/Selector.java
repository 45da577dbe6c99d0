package com.zenrivio.android.utils;

/**
 * Tells whether an item is selected.
 */
public interface Selector<T> {
    boolean check(T item);
}
