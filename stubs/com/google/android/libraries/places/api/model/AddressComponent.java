// Stand-in for the Places SDK's AddressComponent: the registry does not serve the library.
package com.google.android.libraries.places.api.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One part of an address (street, city, country ...) and its type names, e.g. "locality". */
public final class AddressComponent implements Serializable {
    private final String mName;
    private final String mShortName;
    private final ArrayList<String> mTypes;

    public AddressComponent(@NonNull String name, @Nullable String shortName, @NonNull List<String> types) {
        mName = name;
        mShortName = shortName;
        mTypes = new ArrayList<>(types);
    }

    @NonNull
    public String getName() {
        return mName;
    }

    @Nullable
    public String getShortName() {
        return mShortName;
    }

    @NonNull
    public List<String> getTypes() {
        return Collections.unmodifiableList(mTypes);
    }
}
