/*
 * Acts as a composite file-change monitor: addItem collects child FileChangeMonitorCapability
 * objects in arrival order and takes the latest FileChangeMonitorCapabilityStrategy item as its
 * strategy. Each monitor call forwards the child list to that strategy. No default strategy is
 * set, so until a strategy item is added, isSupported returns false, watch calls do nothing and
 * getWatchedPaths returns null.
 */
package com.zenrivio.capability.filesystemsecurity;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.inflater.Inflater;
import com.zenrivio.capability.Capability;

import java.util.LinkedList;
import java.util.List;

public class FileChangeMonitorCapabilityImpl implements
        FileChangeMonitorCapability, Inflater.Parent<Object> {

    public static final String TAG = "FileChangeMonitorCapabilityImpl";

    /**
     * This stays null until addItem receives a strategy, and each later strategy item replaces the
     * earlier one.
     */
    private FileChangeMonitorCapabilityStrategy strategy; // Interface

    private final List<Capability> capabilities;

    public FileChangeMonitorCapabilityImpl(Context context) {
        strategy = null;
        capabilities = new LinkedList<Capability>();
    }

    public FileChangeMonitorCapabilityImpl(Context context, AttributeSet attrs) {
        strategy = null;
        capabilities = new LinkedList<Capability>();
    }

    @Override
    public void onFinishInflate() {
    }

    @Override
    public void addItem(Object item) {
        // Children are tested first, so an item implementing both interfaces joins the list and
        // never becomes the strategy.
        if (item instanceof FileChangeMonitorCapability) {
            capabilities.add((Capability) item);
            if(Tracer.isLoggable(TAG, Log.DEBUG)){
                Tracer.d(TAG,
                    "addItem() " + item.getClass().getName());
            }
        } else if (item instanceof FileChangeMonitorCapabilityStrategy) {
            strategy = (FileChangeMonitorCapabilityStrategy) item;
            if(Tracer.isLoggable(TAG, Log.DEBUG)){
                Tracer.d(TAG,
                    "addItem() " + item.getClass().getName());
            }
        } else {
            // Unrecognised items are ignored apart from an optional warning.
            if(Tracer.isLoggable(TAG, Log.WARN)){
                Tracer.w(TAG,
                    "addItem() doens't support " + item.getClass().getName());
            }
        }
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public boolean isSupported() {
        boolean result = false;
        if (strategy != null) {
            result = strategy.isSupported(capabilities);
        }
        // The result is logged at DEBUG even when it is false only because no strategy has been
        // set.
        if(Tracer.isLoggable(TAG, Log.DEBUG)){
            Tracer.d(TAG, "isSupported return: " + result);
        }
        return result;
    }

    @Override
    public void addWatch(String path, FileChangeObserver observer) {
        if (strategy != null) {
            strategy.addWatch(capabilities, path, observer);
        }       
    }

    @Override
    public void removeWatch(String path, FileChangeObserver observer) {
        if (strategy != null) {
            strategy.removeWatch(capabilities, path, observer);
        }       
    }

    @Override
    public void removeAllWatches() {
        if (strategy != null) {
            strategy.removeAllWatches(capabilities);
        }        
    }

    @Override
    public List<String> getWatchedPaths() {
        List<String> res = null;
        if (strategy != null) {
            res = strategy.getWatchedPaths(capabilities);
        }
        return res;
    }

}
