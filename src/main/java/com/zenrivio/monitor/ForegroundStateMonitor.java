package com.zenrivio.monitor;

import android.os.FileObserver;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Monitor the foreground state of the application.
 */
public final class ForegroundStateMonitor extends FileObserver {

    /** The observer to be notified. */
    private final OnForegroundChangedObserver observer;

    /** The concrete oom_adj path. */
    private final String oomAdjPath;

    /** The flag indicating whether or not the monitor has been started. */
    private boolean started = false;

    /** The current oom_adj of the application. */
    private int oomAdj;

    /**
     * Constructor.
     * @param myPid The pid of the process to monitor.
     * @param observer The observer to be notified.
     */
    public ForegroundStateMonitor(int myPid, OnForegroundChangedObserver observer) {
        super(buildOomAdjPath(myPid), CLOSE_WRITE | DELETE_SELF);
        this.observer = observer;
        this.oomAdjPath = buildOomAdjPath(myPid);
    }

    /* (non-Javadoc)
     * @see android.os.FileObserver#onEvent(int, java.lang.String)
     */
    @Override
    public void onEvent(int event, String path) {
        if ((event & (CLOSE_WRITE | DELETE_SELF)) != 0) {
            boolean staChanged = false;
            synchronized (this) {
                if (started) {
                    int state = oomAdj;
                    oomAdj = ((event & DELETE_SELF) != 0 ? Integer.MIN_VALUE : readOomAdj(oomAdjPath));
                    if (oomAdj != state) {
                        staChanged = (state == 0 || oomAdj == 0);
                    }
                }
            }
            if (staChanged) {
                observer.onForegroundChanged();
            }
        }
    }

    /**
     * Start the monitor, the current state will be returned.
     * @return the current oom_adj value.
     */
    public int start() {
        synchronized (this) {
            super.startWatching();
            started = true;
            oomAdj = readOomAdj(oomAdjPath);
            return oomAdj;
        }
    }

    /**
     * Stop the monitor.
     */
    public void stop() {
        synchronized (this) {
            super.stopWatching();
            started = false;
        }
    }

    /**
     * Return the oom_adj value for the current process.
     * @return the oom_adj value.
     */
    public int getOomAdj() {
        synchronized (this) {
            return oomAdj;
        }
    }

    private static final String buildOomAdjPath(int myPid) {
        return "/proc/" + myPid + "/oom_adj";
    }

    /**
     * Read the oom_adj from the system.
     * @param path The path of oom_adj
     * @return The oom_adj value. If failed to read oom_adj, Integer.MIN_VALUE will be returned.
     */
    private static final int readOomAdj(String path) {
        File file = new File(path);
        if (file.exists()) {
            FileInputStream reader = null;
            try {
                reader = new FileInputStream(file);
                byte[] buffer = new byte[16];
                int count = reader.read(buffer);
                reader.close();
                if (count > 0) {
                    boolean negative = ('-' == buffer[0]);
                    int index = (negative ? 1 :0);
                    if (negative && 1 == count) {
                        return Integer.MIN_VALUE;
                    }
                    int adj = 0;
                    while (index < count) {
                        int digit = Character.digit(buffer[index++], 10);
                        if (-1 == digit) {
                            break;
                        }
                        adj = (adj * 10) + digit;
                    }
                    return (negative ? -adj : adj);
                }
            } catch (Exception e) {
                if (Tracer.isLoggable("ForegroundStateMonitor", Log.DEBUG)) {
                    Tracer.d("ForegroundStateMonitor", "getAdj(" + path + ")", e);
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e2) {
                        /*Do nothing*/
                    }
                }
            }
        }
        return Integer.MIN_VALUE;
    }

    /** The callback to be used when foreground state changed. */
    public interface OnForegroundChangedObserver {
        /**
         * Notify the foreground state changed.
         */
        public void onForegroundChanged();
    }
}
