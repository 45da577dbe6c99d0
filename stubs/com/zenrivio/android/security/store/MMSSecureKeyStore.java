// Stand-in for the maker's security library's key store of an earlier install (not available): it
// holds nothing from an earlier install, as on a new install; what the app stores is kept in memory
// for the life of the process.
package com.zenrivio.android.security.store;

import java.util.concurrent.ConcurrentHashMap;

public class MMSSecureKeyStore {

    private final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public String get(String key) {
        return values.get(key);
    }

    public void store(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public void remove(String key) {
        values.remove(key);
    }
}
