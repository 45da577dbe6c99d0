// Stand-in for recyclerview-selection's StorageStrategy: the registry does not serve the library.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;

/** Names the key type of a tracker (saving selection state is not supported by this stand-in). */
public final class StorageStrategy<K> {
    private final Class<K> mType;

    private StorageStrategy(Class<K> type) {
        mType = type;
    }

    @NonNull
    public Class<K> getKeyType() {
        return mType;
    }

    @NonNull
    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<>(String.class);
    }
}
