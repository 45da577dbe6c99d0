/*
 * Wraps one WindowManager, chosen once at construction, and forwards each overridden call to it
 * unchanged. The constructor takes the system window service when the flag is true and otherwise
 * takes the instance from ToastWindowManager.getInstance. isDelegate reports which of the two was
 * chosen.
 */
package com.zenrivio.utils;

import android.content.Context;
import android.graphics.Region;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class WindowManagerDelegate implements WindowManager {
    /**
     * Assigned only in the constructor, so every forwarded call reaches the same target for the
     * life of this object.
     */
    private WindowManager windowManager;

    public WindowManagerDelegate(Context context, boolean isDefaultEnabled) {
        // The comparison with false is the same as testing isDefaultEnabled for true.
        if (isDefaultEnabled != false) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        } else {
            // Falls back to the toast-based window manager
            windowManager = ToastWindowManager.getInstance(context);
        }
    }

    @Override
    public Display getDefaultDisplay() {
        return windowManager.getDefaultDisplay();
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams params) {
        windowManager.addView(view, params);
    }

    @Override
    public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
        windowManager.updateViewLayout(view, params);
    }

    @Override
    public void removeViewImmediate(View view) {
        windowManager.removeViewImmediate(view);
    }

    @Override
    public void removeView(View view) {
        windowManager.removeView(view);
    }

    @Override
    public void requestAppKeyboardShortcuts(KeyboardShortcutsReceiver receiver, int deviceId) {
        windowManager.requestAppKeyboardShortcuts(receiver, deviceId);
    }

    @Override
    public Region getCurrentImeTouchRegion() {
        return windowManager.getCurrentImeTouchRegion();
    }

    /**
     * True when the constructor took the fallback branch, so callers can tell which manager
     * receives their views.
     */
    public boolean isDelegate() {
        return windowManager instanceof ToastWindowManager;
    }
}
