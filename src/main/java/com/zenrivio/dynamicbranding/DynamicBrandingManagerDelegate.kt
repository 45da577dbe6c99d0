/*
 * Forwards every DynamicBrandingManager call to the service registered in the Framework under
 * DynamicBrandingManager.NAME, which is looked up once when the delegate is built. If no service
 * was found, each call logs a warning and either does nothing or returns a fixed fallback. The
 * fallbacks are an empty branding id, state 0, and false for both resource-branding methods.
 * Callers can use the delegate unconditionally, but a missing service shows only in the log.
 */
package com.zenrivio.dynamicbranding

import android.content.Context
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.framework.Framework

class DynamicBrandingManagerDelegate(context: Context?) : DynamicBrandingManager {

    private val implementation: DynamicBrandingManager? 
    init {
        // The lookup happens only here, so a service registered after this delegate is created is
        // never used by it. The cast throws if the registered service has another type.
        implementation = Framework.getInstance(context).getService(DynamicBrandingManager.NAME) as DynamicBrandingManager?
        if (implementation == null) {
            McLog.w(TAG, "Implementation not found.");
        }
    }

    override fun waitForDynamicBranding() {
        if (implementation != null) {
            implementation.waitForDynamicBranding()
        } else {
            McLog.w(TAG, "waitForDynamicBranding() do nothing.");
        }
    }

    override fun startDynamicBranding(observer: DynamicBrandingObserver?, url: String) {
        if (implementation != null) {
            implementation.startDynamicBranding(observer, url)
        } else {
            McLog.w(TAG, "startDynamicBranding() do nothing.");
        }
    }

    override fun getBrandingId(): String? {
            return if (implementation != null) {
                implementation.getBrandingId()
            } else {
                // Without a service the id is an empty string, not null.
                McLog.w(TAG, "getBrandingId() returing empty string.");
                ""
            }
        }

    override fun setBrandingId(id: String?) {
            if (implementation != null) {
                implementation.setBrandingId(id)
            } else {
                McLog.w(TAG, "setBrandingId() do nothing.");
            }
        }

    override fun getDynamicBrandingState(): Int {
            return if (implementation != null) {
                implementation.getDynamicBrandingState()
            } else {
                McLog.w(TAG, "getDynamicBrandingState() returing 0.");
                // The fallback 0 equals STATE_UPTODATE, so without a service branding looks up to
                // date rather than in progress or outdated.
                0
            }
        }

    override fun registerDynamicBrandingObserver(observer: DynamicBrandingObserver) {
        if (implementation != null) {
            implementation.registerDynamicBrandingObserver(observer)
        } else {
            McLog.w(TAG, "registerDynamicBrandingObserver() do nothing.");
        }
    }

    override fun unregisterDynamicBrandingObserver(observer: DynamicBrandingObserver?) {
        if (implementation != null) {
            implementation.unregisterDynamicBrandingObserver(observer)
        } else {
            McLog.w(TAG, "unregisterDynamicBrandingObserver() do nothing.");
        }
    }

    override fun startDynamicResourceBranding(
        aUrl: String, aUpdateValue: String, aObserver: DynamicBrandingObserver?
    ): Boolean {
        return if (implementation != null) {
            implementation.startDynamicResourceBranding(aUrl, aUpdateValue, aObserver)
        } else {
            McLog.w(TAG, "startDynamicResourceBranding() do nothing.");
            // false tells the caller that no resource branding was started.
            false
        }
    }

    override fun isDynamicResourceBrandingInProgress(): Boolean {
        return if (implementation != null) {
            implementation.isDynamicResourceBrandingInProgress()
        } else {
            McLog.w(TAG, "isDynamicResourceBrandingInProgress() do nothing.");
            // Without a service, resource branding is reported as not in progress.
            false
        }
    }

    companion object {

        private const val TAG = "DynamicBrandingManagerDelegate"
    }
}
