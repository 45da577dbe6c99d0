/*
 * Remembers file extensions rather than whole names: add and contains both reduce a name to the
 * text after its last dot, so any two files that share an extension match each other.
 */
package com.zenrivio.dsf.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

public class FileNameExtCache implements FileCache {

    private final Set<String> extensions = new HashSet<>();

    /**
     * Searches the whole string for the last dot, so "a.b/c" gives "b/c", "x.tar.gz" gives "gz", a
     * trailing dot gives an empty string, and a name with no dot gives null.
     */
    @Nullable
    private String extractExtension(@NonNull String fileName){
        int dotIndex = fileName.lastIndexOf('.');
        if (-1 != dotIndex) {
            ++dotIndex;
            final int length = fileName.length();
            if (length < dotIndex) {
                return null;
            }

            return fileName.substring(dotIndex, length);
        }
        return null;
    }


    @Override
    public void add(@NonNull String fileName){
        final String extension = extractExtension(fileName);
        if (null != extension) {
            extensions.add(extension);
        }
    }

    @Override
    public void clear(){
        extensions.clear();
    }

    @Override
    public boolean contains(@NonNull String fileName){
        final String extension = extractExtension(fileName);
        // A name without a dot never matches, and the comparison is case-sensitive, so "JPG" and
        // "jpg" differ.
        return null != extension && extensions.contains(extension);
    }

    @Override
    public boolean containsAncestors(@NonNull String dirName) {
        return false;
    }

    @Override
    public <T> T[] toArray(@NonNull T[] arg){
        return extensions.toArray(arg);
    }
}
