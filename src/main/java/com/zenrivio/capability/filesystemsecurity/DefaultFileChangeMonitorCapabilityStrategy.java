/*
 * Chooses among child file-change monitors on behalf of a composite monitor; a child qualifies
 * only if it implements FileChangeMonitorCapability and reports isSupported. Support is true when
 * any child qualifies. The add, remove, remove-all and path-query calls each go to the first
 * qualifying child in the collection's iteration order and stop there. A null or empty collection
 * makes the calls do nothing and makes getWatchedPaths return null.
 */
package com.zenrivio.capability.filesystemsecurity;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.capability.Capability;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class DefaultFileChangeMonitorCapabilityStrategy implements
        FileChangeMonitorCapabilityStrategy {

    public static final String TAG = "DefaultFileChangeMonitorCapabilityStrategy";

    public DefaultFileChangeMonitorCapabilityStrategy() {
        super();
    }

    /**
     * Context and attrs are ignored, so this does the same as the no-argument constructor.
     */
    public DefaultFileChangeMonitorCapabilityStrategy(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean isSupported(Collection<Capability> capabilities) {
        boolean result = false;
        // The loop does not stop at the first match, so isSupported is called on every matching
        // child. For children [A unsupported, B supported, C unsupported] the result is still
        // true, because result is never reset to false.
        if (capabilities != null && capabilities.size() != 0) {
            for (Capability capability : capabilities) {
                if (capability instanceof FileChangeMonitorCapability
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
    public void addWatch(Collection<Capability> capabilities, String path,
            FileChangeMonitorCapability.FileChangeObserver observer)
    {
        if (capabilities == null || capabilities.size() == 0) {
            return;
        }

        // Only one child receives the watch. With children [A unsupported, B supported, C
        // supported], the path is registered on B alone and C never sees it.
        for (Capability capability : capabilities) {
            if (capability instanceof FileChangeMonitorCapability
                    && capability.isSupported())
            {
                if(Tracer.isLoggable(TAG, Log.DEBUG)){
                    Tracer.d(TAG,
                        "addWatch:" + path + " with observer: " + observer);
                }
                // 1st add in list is supported prefer it
                ((FileChangeMonitorCapability) capability)
                        .addWatch(path, observer);
                break;
            }
        }
    }

    @Override
    public void removeWatch(Collection<Capability> capabilities, String path,
            FileChangeMonitorCapability.FileChangeObserver observer)
    {
        if (capabilities == null || capabilities.size() == 0) {
            return;
        }

        // The removal goes to whichever child is the first supported one at the time of this call.
        // It reaches the child that got addWatch only if the list and support states have not
        // changed since then.
        for (Capability capability : capabilities) {
            if (capability instanceof FileChangeMonitorCapability
                    && capability.isSupported())
            {
                if(Tracer.isLoggable(TAG, Log.DEBUG)){
                    Tracer.d(TAG, "removeWatch:" + path + " with observer: "
                        + observer);
                }
                // 1st add in list is supported prefer it
                ((FileChangeMonitorCapability) capability).removeWatch(path,
                        observer);
                break;
            }
        }
    }

    @Override
    public void removeAllWatches(Collection<Capability> capabilities) {
        if (capabilities == null || capabilities.size() == 0) {
            return;
        }

        for (Capability capability : capabilities) {
            if (capability instanceof FileChangeMonitorCapability
                    && capability.isSupported())
            {
                Tracer.d(TAG, "removeAllWatch:");
                // 1st add in list is supported prefer it
                ((FileChangeMonitorCapability) capability).removeAllWatches();
                break;
            }
        }

    }

    @Override
    public List<String> getWatchedPaths(Collection<Capability> capabilities) {
        if (capabilities == null || capabilities.size() == 0) {
            return null;
        }

        // The first qualifying child's list is returned as is. Null comes back for a null or empty
        // collection, when no child qualifies, or when that child returns null.
        for (Capability capability : capabilities) {
            if (capability instanceof FileChangeMonitorCapability
                    && capability.isSupported())
            {
                Tracer.d(TAG, "getWatchedPaths:");
                // 1st add in list is supported prefer it
                return ((FileChangeMonitorCapability) capability)
                        .getWatchedPaths();
            }
        }
        return null;
    }

}
