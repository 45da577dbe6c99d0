// Stand-in for the Places SDK's AddressComponents: the registry does not serve the library.
package com.google.android.libraries.places.api.model;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AddressComponents implements Serializable {
    private final ArrayList<AddressComponent> mComponents;

    public AddressComponents(@NonNull List<AddressComponent> components) {
        mComponents = new ArrayList<>(components);
    }

    @NonNull
    public List<AddressComponent> asList() {
        return Collections.unmodifiableList(mComponents);
    }
}
