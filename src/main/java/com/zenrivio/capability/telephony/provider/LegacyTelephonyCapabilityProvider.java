/*
 * Implements TelephonyCapability on the default TelephonyManager and treats the device as having
 * exactly one SIM slot. Each no-argument getter fetches the telephony system service on every
 * call. If the service is null, the getter returns a fixed neutral value: null, idle, unknown,
 * none or false. Each slot-indexed overload forwards slot 0 to its no-argument twin and gives
 * every other index that same neutral value. This matches getSimCount's answer of one. isSupported
 * reports false here, and the subclass overrides it.
 */
package com.zenrivio.capability.telephony.provider;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;

import com.zenrivio.android.provider.DeviceIdInjector;
import com.zenrivio.capability.telephony.TelephonyCapability;
import com.zenrivio.utils.PermissionUtil;

/**
 * Single-SIM base that TelephonyCapabilityProvider extends; the subclass falls back to these
 * methods whenever its reflective calls fail.
 */
public class LegacyTelephonyCapabilityProvider implements TelephonyCapability {

    protected final Context mContext;
    
    public LegacyTelephonyCapabilityProvider(Context context, AttributeSet attrs){
        // Keeps the application-wide context instead of the one passed in, so a provider built
        // from an activity or view does not hold on to it; attrs is not read.
        mContext = context.getApplicationContext();
    }
    
    @Override
    public String getName() {
        return "mfe:TelephonyCapability";
    }

    @Override
    public boolean isSupported() {
        // Reports false even though the getters below return live values.
        return false;
    }
    
    @Override
    public String getDeviceId() {
        // The device id comes from DeviceIdInjector, not from TelephonyManager, so this path never
        // looks up the telephony service.
        return DeviceIdInjector.getInstance().getDeviceId(mContext);
    }
    
    @Override
    public String getDeviceId(int slotIndex) {
        // Only slot 0 exists here: getDeviceId(0) returns the injected id, while getDeviceId(1) or
        // getDeviceId(-1) returns null.
        return (slotIndex == 0) ? getDeviceId() : null;
    }
    
    @Override
    public int getCallState() {
        TelephonyManager tm = (TelephonyManager)
                mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // getSystemService may return null, and the ternary turns that into CALL_STATE_IDLE
        // instead of a NullPointerException.
        return tm != null ? tm.getCallState() : TelephonyManager.CALL_STATE_IDLE;
    }
    
    @Override
    public int getCallState(int slotIndex) {
        // For example, getCallState(0) reports the live state, but getCallState(2) is always
        // CALL_STATE_IDLE, even during a call.
        return slotIndex == 0 ? getCallState() : TelephonyManager.CALL_STATE_IDLE;
    }
   
    @Override
    public String getLine1Number() {
        TelephonyManager tm = (TelephonyManager)
                mContext.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null ? tm.getLine1Number() : null;
    }
    
    @Override
    public String getLine1Number(int slotIndex) {
        return slotIndex == 0 ? getLine1Number() : null;
    }

    @Override
    public String getNetworkCountryIso() {
        TelephonyManager tm = (TelephonyManager)
                mContext.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null ? tm.getNetworkCountryIso() : null;
    }
    
    @Override
    public String getNetworkCountryIso(int slotIndex) {
        return slotIndex == 0 ? getNetworkCountryIso() : null;
    }

    @Override
    public String getNetworkOperator() {
        TelephonyManager tm = (TelephonyManager)
                mContext.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null ? tm.getNetworkOperator() : null;
    }
    
    @Override
    public String getNetworkOperator(int slotIndex) {
        return slotIndex == 0 ? getNetworkOperator() : null;
    }

    @Override
    public String getNetworkOperatorName() {
        TelephonyManager tm = (TelephonyManager)
                mContext.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null ? tm.getNetworkOperatorName() : null;
    }
    
    @Override
    public String getNetworkOperatorName(int slotIndex) {
        return slotIndex == 0 ? getNetworkOperatorName() : null;
    }
    
    @Override
    public int getNetworkType() {
        TelephonyManager tm = (TelephonyManager)
                mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // The int getters use a named "unknown" or "none" constant as the no-service value, so
        // callers never need a null check.
        return tm != null ? tm.getNetworkType() : TelephonyManager.NETWORK_TYPE_UNKNOWN;
    }
    
    @Override
    public int getNetworkType(int slotIndex) {
        return slotIndex == 0 ? getNetworkType() : TelephonyManager.NETWORK_TYPE_UNKNOWN;
    }

    @Override
    public int getPhoneType() {
        TelephonyManager tm = (TelephonyManager)
                mContext.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null ? tm.getPhoneType() : TelephonyManager.PHONE_TYPE_NONE;
    }
    
    @Override
    public int getPhoneType(int slotIndex) {
        return slotIndex == 0 ? getPhoneType() : TelephonyManager.PHONE_TYPE_NONE;
    }

    @Override
    public String getSimCountryIso() {
        TelephonyManager tm = (TelephonyManager)
                mContext.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null ? tm.getSimCountryIso() : null;
    }
    
    @Override
    public String getSimCountryIso(int slotIndex) {
        return slotIndex == 0 ? getSimCountryIso() : null;
    }

    @Override
    public String getSimOperator() {
        TelephonyManager tm = (TelephonyManager)
                mContext.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null ? tm.getSimOperator() : null;
    }
    
    @Override
    public String getSimOperator(int slotIndex) {
        return slotIndex == 0 ? getSimOperator() : null;
    }

    @Override
    public String getSimOperatorName() {
        TelephonyManager tm = (TelephonyManager)
                mContext.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null ? tm.getSimOperatorName() : null;
    }
    
    @Override
    public String getSimOperatorName(int slotIndex) {
        return slotIndex == 0 ? getSimOperatorName() : null;
    }

    @Override
    public String getSimSerialNumber() {
        TelephonyManager tm = (TelephonyManager)
                mContext.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null ? tm.getSimSerialNumber() : null;
    }
    
    @Override
    public String getSimSerialNumber(int slotIndex) {
        return slotIndex == 0 ? getSimSerialNumber() : null;
    }

    @Override
    public int getSimState() {
        TelephonyManager tm = (TelephonyManager)
                mContext.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null ? tm.getSimState() : TelephonyManager.SIM_STATE_UNKNOWN;
    }
    
    @Override
    public int getSimState(int slotIndex) {
        return slotIndex == 0 ? getSimState() : TelephonyManager.SIM_STATE_UNKNOWN;
    }
    
    @Override
    public boolean isNetworkRoaming() {
        TelephonyManager tm = (TelephonyManager)
                mContext.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null ? tm.isNetworkRoaming() : false;
    }
    
    @Override
    public boolean isNetworkRoaming(int slotIndex) {
        return slotIndex == 0 ? isNetworkRoaming() : false;
    }

    @Override
    public int getSimCount() {
        // Fixed at one, which agrees with the overloads above that answer only for slot 0.
        return 1;
    }

    @Override
    public String getSubscriberId() {
        String subscriberId = null;
        // Only the subscriber id is guarded by a permission check. Without READ_PHONE_STATE, the
        // method returns null and never touches the service.
        if (PermissionUtil.hasSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager tm = (TelephonyManager)
                    mContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                subscriberId = tm.getSubscriberId();
            }
        }
        return subscriberId;
    }
    
    @Override
    public String getSubscriberId(int slotIndex) {
        return slotIndex == 0 ? getSubscriberId() : null;
    }

    @Override
    public String getDefaultSmsSubscriberId() {
        // No separate SMS subscription is known here, so the default-SMS subscriber id is the
        // single SIM's id, under the same permission check.
        return getSubscriberId();
    }
}
