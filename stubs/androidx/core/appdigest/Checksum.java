// Stand-in for core-appdigest's Checksum: the registry does not serve the library.
package androidx.core.appdigest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** One checksum of an APK file: its split name, type (a TYPE_* bit) and value. */
public final class Checksum {
    public static final int TYPE_WHOLE_MD5 = 2;
    public static final int TYPE_WHOLE_SHA1 = 4;
    public static final int TYPE_WHOLE_SHA256 = 8;
    public static final int TYPE_WHOLE_SHA512 = 16;

    private final String mSplitName;
    private final int mType;
    private final byte[] mValue;

    Checksum(@Nullable String splitName, int type, @NonNull byte[] value) {
        mSplitName = splitName;
        mType = type;
        mValue = value;
    }

    @Nullable
    public String getSplitName() {
        return mSplitName;
    }

    public int getType() {
        return mType;
    }

    @NonNull
    public byte[] getValue() {
        return mValue;
    }
}
