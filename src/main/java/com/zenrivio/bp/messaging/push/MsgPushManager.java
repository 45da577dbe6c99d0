/*
 * Puts a push implementation behind IPushImpl so callers can ask for the push token and channel
 * name without depending on it directly. The constructor creates a MsgPushImpl reflectively. If
 * that fails, pushImpl stays null and both getters return null, as they also do when the
 * implementation throws.
 */
package com.zenrivio.bp.messaging.push;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.zenrivio.bp.messaging.internal.logging.Tracer;

public class MsgPushManager {
    private static final String TAG = MsgPushManager.class.getSimpleName();

    private Context context = null;

    private IPushImpl pushImpl;

    public MsgPushManager(Context context) {
        this.context = context;
        initPushImpl();
    }

    public interface IPushImpl {
        String getPushToken(Context context);
        String getChannelName();
    }

    private void initPushImpl() {
        try {
            // Class.newInstance needs an accessible no-argument constructor; any failure is logged
            // instead of being thrown from the constructor.
            pushImpl = MsgPushImpl.class.newInstance();
        } catch (Exception e) {
            Tracer.e(TAG, e.getMessage());
        }
    }

    public String getChannelName() {
        if (pushImpl != null) {
            try {
                return pushImpl.getChannelName();
            } catch (Exception e) {
                Tracer.e(TAG, e.getMessage());
            }
        }

        return null;
    }

    /**
     * Returns the push token
     */
    @WorkerThread
    public String getPushToken(){
        // The WorkerThread annotation means callers must not invoke this on the main thread.
        if (pushImpl != null) {
            try {
                return pushImpl.getPushToken(context);
            } catch (Exception e) {
                Tracer.e(TAG, e.getMessage());
            }
        }

        return null;
    }

}
