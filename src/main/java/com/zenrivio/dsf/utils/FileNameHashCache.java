/*
 * Records directory paths and answers whether a path, or one of its parent directories, was
 * recorded. The constructor reads an attribute once to choose the mode: SHA-256 hex digests kept
 * in hashedNames, or String.hashCode values kept in hashCodes; exactly one of the two sets is
 * non-null, and useHashing says which. add strips trailing slashes before storing, contains looks
 * up its argument unchanged, and containsAncestors calls contains on each prefix that ends before
 * a slash.
 */
package com.zenrivio.dsf.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrivio.android.attributes.Attributes;
import com.zenrivio.android.attributes.AttributesManagerDelegate;
import com.zenrivio.android.debug.Tracer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

public class FileNameHashCache implements FileCache {

    @Nullable
    private Sha256Hasher hasher;
    private final Set<String>  hashedNames;
    private final Set<Integer> hashCodes;
    private final boolean useHashing;
    /**
     * MessageDigest keeps state between calls, so hash is synchronized and resets the digest in
     * finally, which keeps a failed call from affecting the next one.
     */
    private static class Sha256Hasher {
        private final MessageDigest digest;

        public Sha256Hasher() throws NoSuchAlgorithmException {
            digest = MessageDigest.getInstance("SHA-256");
        }

        @NonNull
        private String toHex(@NonNull byte[] hash) {
            StringBuilder hexString = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Masking turns a signed byte into 0–255, and the padding keeps two characters per
                // byte, so 0x0a becomes "0a", not "a".
                int value = b & 0xff;
                String hex = Integer.toHexString(value);
                if (hex.length() == 1) {
                    hexString.append("0");
                }
                hexString.append(hex);
            }
            return hexString.toString();
        }

        public synchronized String hash(String str){
            try {
                byte[] rawDigest = digest.digest(str.getBytes(StandardCharsets.UTF_8));
                return toHex(rawDigest);
            } finally {
                digest.reset();
            }
        }
    }

    public FileNameHashCache(@NonNull Context context) {

        Attributes attrs = new AttributesManagerDelegate(context).getAttributes("com.zenrivio.vsm");
        // A missing attribute group counts as false; if SHA-256 cannot be created, the error is
        // logged and hash codes are used instead.
        boolean feature = (null != attrs) ? attrs.getBoolean("useMd5FileCache", false) : false;
        if (feature) {
            try {
                hasher = new Sha256Hasher();
            } catch (NoSuchAlgorithmException err) {
                Tracer.e("FileNameHashCache", "can not create hashing adapter", err);
                hasher = null;
            }
        }

        if (null != hasher) {
            useHashing = true;
            hashedNames = new HashSet<>();
            hashCodes = null;
        } else {
            useHashing = false;
            hasher = null;
            hashedNames = null;
            hashCodes = new HashSet<>();
        }
    }

    @Override
    public void add(@NonNull String value) {
        if (null != value && value.length() > 0) {
            // Skips trailing slashes so that "/a/b/" and "/a/b" give the same key; an all-slash
            // input such as "//" ends with pos at -1 and is stored as the root "/".
            int pos = value.length() - 1;
            while (pos >= 0 && value.charAt(pos) == '/') {
                --pos;
            }

            if (useHashing) {
                if (null != hashedNames) {
                    String key = (pos < 0) ? hasher.hash("/") : hasher.hash(value.substring(0, pos + 1));
                    if (null != key) {
                        hashedNames.add(key);
                    }
                }
            } else {
                if (pos < 0) {
                    hashCodes.add((int) '/');
                } else {
                    hashCodes.add(value.substring(0, pos + 1).hashCode());
                }
            }
        }
    }

    @Override
    public void clear(){
        if (useHashing) {
            hashedNames.clear();
        } else {
            hashCodes.clear();
        }
    }

    @Override
    public boolean contains(@NonNull String value){
        if (useHashing) {
            // No slash stripping happens here, so look up the stored form, for example "/a/b"
            // rather than "/a/b/".
            return hashedNames.contains(hasher.hash(value));
        }

        return hashCodes.contains(value.hashCode());
    }

    @Override
    public boolean containsAncestors(@NonNull String dirName) {
        if (null == dirName) {
            return false;
        }

        // For "/a/b/c" the loop checks "/", then "/a", then "/a/b", and stops at the first one
        // recorded; text after the last slash is never checked, and a string without a slash
        // returns false.
        int position = -1;
        do {
            position = dirName.indexOf('/', position + 1);
        } while (position != -1 &&
                ((position == 0) ?
                        ! contains(dirName.substring(0, 1)) :
                        ! contains(dirName.substring(0, position))));
        return (position != -1);
    }

    @Override
    @Nullable
    public <T> T[] toArray(@NonNull T[] arg){
        // A null arg, or an arg whose element type cannot hold the stored values, gives null
        // instead of an exception; in hash-code mode the elements are Integer.
        try {
            if(useHashing) {
                return hashedNames.toArray(arg);
            }

            return hashCodes.toArray(arg);

        } catch(ArrayStoreException | NullPointerException err) {
            return null;
        }
    }
}
