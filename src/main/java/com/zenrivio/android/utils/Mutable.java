package com.zenrivio.android.utils;

/**
 * A holder of one value that can be replaced.
 */
public final class Mutable<T> {
    private volatile T value;

    public Mutable() {
    }

    public Mutable(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
