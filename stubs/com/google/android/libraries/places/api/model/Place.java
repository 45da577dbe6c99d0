// Stand-in for the Places SDK's Place: the registry does not serve the library. A place holds only
// what the app reads: id, address and address components.
package com.google.android.libraries.places.api.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public final class Place implements Serializable {
    /** The place data a caller may ask for. */
    public enum Field {
        ID, ADDRESS, ADDRESS_COMPONENTS
    }

    private final String mId;
    private final String mAddress;
    private final AddressComponents mAddressComponents;

    public Place(@Nullable String id, @Nullable String address, @Nullable AddressComponents addressComponents) {
        mId = id;
        mAddress = address;
        mAddressComponents = addressComponents;
    }

    @Nullable
    public String getId() {
        return mId;
    }

    @Nullable
    public String getAddress() {
        return mAddress;
    }

    @Nullable
    public AddressComponents getAddressComponents() {
        return mAddressComponents;
    }

    @NonNull
    @Override
    public String toString() {
        return "Place{id=" + mId + ", address=" + mAddress + "}";
    }
}
