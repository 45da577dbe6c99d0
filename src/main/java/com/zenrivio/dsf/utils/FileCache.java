/*
 * Contract for a set of file names that can be queried by membership and by ancestor directory.
 */
package com.zenrivio.dsf.utils;

public interface FileCache {
    void add(String value);
    void clear();
    boolean contains(String value);
    boolean containsAncestors(String value);
    <T> T[] toArray(T[] value);
}
