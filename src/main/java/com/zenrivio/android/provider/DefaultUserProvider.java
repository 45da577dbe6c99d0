/*
 * Supplies user properties. A matching string resource takes priority. Otherwise the advertising
 * id, user id and region are computed, and other keys get the caller's default. Region and
 * advertising id are marked as worker-thread calls.
 */
package com.zenrivio.android.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.zenrivio.android.debug.Tracer;

import java.util.Locale;
import java.util.UUID;

public class DefaultUserProvider extends ContextualProvider {
    private static final String TAG = "DefaultUserProvider";

    public DefaultUserProvider(Context context) {
        super(context);
    }

    @WorkerThread
    protected String getAdvertisingId() {
        // Returns an empty string here, so aaid is empty unless a resource, or a subclass
        // overriding this protected method, supplies it.
        return "";
    }

    @Override
    public String getName() {
        return User.NAME;
    }

    @WorkerThread
    protected String getRegion() {
        try {
            // Tries the SIM country first, then the network country, and uses each only if it is
            // non-empty. A missing service, empty values or a thrown exception fall through to the
            // default locale's country.
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

            if (null != tm) {
                String r = tm.getSimCountryIso();

                if (!TextUtils.isEmpty(r))
                    return r;

                r = tm.getNetworkCountryIso();

                if (!TextUtils.isEmpty(r))
                    return r;
            }
        }
        catch (Exception ex) {
            Tracer.d(TAG, "getRegion()", ex);
        }

        // Fallback into local settings
        return Locale.getDefault().getCountry();
    }

    @Override
    public String getString(String key, String defaultValue) {
        String s = super.getResourceString(key);

        if (s != null)
            return s;

        switch (key) {
            case User.PROPERTY_USER_AAID:
                return getAdvertisingId();

            case User.PROPERTY_USER_ID:
                return getUserId();

            case User.PROPERTY_USER_REGION:
                return getRegion();
        }

        return defaultValue;
    }

    @SuppressLint("HardwareIds")
    protected String getUserId() {
        String deviceId = DeviceIdInjector.getInstance().getDeviceId(mContext);
        if (deviceId != null && deviceId.length() > 0) {
            return deviceId;
        } else {
            return UUID.randomUUID().toString();
        }
    }
}
