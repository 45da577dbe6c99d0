/*
 * Carries out file create, remove and rename for a composite by handing each request to the first
 * child, in iteration order, that implements FileOpCapability and reports isSupported. isSupported
 * is true if any such child exists. Every operation returns false for a null or empty collection,
 * when no child qualifies, or when the chosen child throws. Otherwise it returns the child's own
 * result.
 */
package com.zenrivio.capability.filesystemsecurity;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.capability.Capability;

import java.util.Collection;

public class DefaultFileOpCapabilityStrategy implements
        FileOpCapabilityStrategy {

    public static final String TAG = "DefaultFileOpCapabilityStrategy";

    public DefaultFileOpCapabilityStrategy() {
        super();
    }

    public DefaultFileOpCapabilityStrategy(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean isSupported(Collection<Capability> capabilities) {
        boolean result = false;
        if (capabilities != null && capabilities.size() != 0) {
            // Every child is scanned without breaking, so each matching child's isSupported is
            // called. One supported child is enough for true.
            for (Capability capability : capabilities) {
                if (capability instanceof FileOpCapability
                        && capability.isSupported())
                {
                    result = true; // some one in list is supported so
                                   // return as supported
                }
            }
        }
        return result;
    }

    @Override
    public boolean createFile(Collection<Capability> capabilities, String path) {
        if (capabilities == null || capabilities.size() == 0) {
            return false;
        }

        for (Capability capability : capabilities) {
            if (capability instanceof FileOpCapability
                    && capability.isSupported())
            {
                // An exception from the chosen child is logged and turned into false, and the
                // request is not retried on later children. With [A throws, B supported],
                // createFile returns false and B is never called.
                try {
                    return ((FileOpCapability) capability).createFile(path);
                } catch (Exception e) {
                    Tracer.e(TAG, "file creation exception", e);
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean removeFile(Collection<Capability> capabilities, String path) {
        if (capabilities == null || capabilities.size() == 0) {
            return false;
        }

        for (Capability capability : capabilities) {
            if (capability instanceof FileOpCapability
                    && capability.isSupported())
            {
                try {
                    // As in createFile, the first supported child decides, and a thrown exception
                    // yields false rather than propagating.
                    return ((FileOpCapability) capability).removeFile(path);
                } catch (Exception e) {
                    Tracer.e(TAG, "file remove exception", e);
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean rename(Collection<Capability> capabilities, String oldPath,
            String newPath)
    {
        if (capabilities == null || capabilities.size() == 0) {
            return false;
        }

        for (Capability capability : capabilities) {
            if (capability instanceof FileOpCapability
                    && capability.isSupported())
            {
                try {
                    // Both paths go to the same child in one call, and a failure in that child
                    // ends the attempt with false.
                    return ((FileOpCapability) capability).rename(oldPath,
                            newPath);
                } catch (Exception e) {
                    Tracer.e(TAG, "file rename exception", e);
                }
                return false;
            }
        }
        return false;
    }
}
