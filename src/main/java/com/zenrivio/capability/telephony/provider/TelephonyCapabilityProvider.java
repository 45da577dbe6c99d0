/*
 * Adds multi-SIM support to the single-SIM provider by calling per-subscription methods of
 * TelephonyManager, SubscriptionManager and SmsManager through reflection. Most slot-indexed
 * getters first turn the slot index into a subscription id with getSubIdForSlot. They then invoke
 * the matching TelephonyManager method with that id. Any exception along the way is caught, and
 * the call falls back to the parent's slot-0-only result. Such exceptions include a missing
 * method, a wrong return type, a null result unboxed, or an empty id array. The no-argument
 * getters are inherited unchanged, and isSupported reports true.
 */
package com.zenrivio.capability.telephony.provider;

import android.content.Context;
import android.telephony.SmsManager;
import android.util.AttributeSet;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.utils.ReflectUtils;

public class TelephonyCapabilityProvider extends LegacyTelephonyCapabilityProvider {

    private static final String TAG = "TelephonyCapabilityProvider";
    
    /**
     * Set to true in the constructor and never changed afterwards.
     */
    private final boolean supported;
    
    public TelephonyCapabilityProvider(Context context, AttributeSet attrs) {
        super(context, attrs);
        supported = true;
    }

    @Override
    public boolean isSupported() {
        return supported;
    }
    
    /**
     * Calls the static SubscriptionManager.getSubId(int) reflectively and keeps only the first id
     * of the returned array.
     */
    private static final int getSubIdForSlot(int slotIndex) throws Exception {
        Class<?>[] paramTypes;
        Object[] paramValues;
        int[] subIds;
        
        /*
         * Get the subscription id for the slot id and use that subscription
         * id in other methods.
         */
        paramTypes = new Class<?>[] { int.class };
        paramValues = new Object[] { slotIndex };
        subIds = (int[]) ReflectUtils.invokeMethod(
                "android.telephony.SubscriptionManager", "getSubId",
                paramTypes, paramValues);
        // A null or empty array throws here, as NullPointerException or
        // ArrayIndexOutOfBoundsException. Every caller catches that and uses its fallback.
        return subIds[0];
    }

    @Override
    public int getCallState(int slotIndex) {
        try {
            int subId = getSubIdForSlot(slotIndex);
            Class<?>[] paramTypes = new Class<?>[] { int.class };
            // The cast unboxes the reflected result, so a null return throws. The catch then
            // treats it like a missing method and asks the parent, which reports idle for any slot
            // other than 0.
            return (Integer) ReflectUtils.invokeMethod(
                    mContext.getSystemService(Context.TELEPHONY_SERVICE),
                    "getCallState", paramTypes, subId);
        } catch (Exception e) {
            return super.getCallState(slotIndex);
        }
    }
    
    @Override
    public String getDefaultSmsSubscriberId(){
        try {
            Class<?>[] pt = null;
            Object[] pv = {};
            // pt is null and pv is empty to call the static zero-argument method. The subscription
            // id it returns is then passed to the one-int overload of getSubscriberId.
            int smsSubId = (Integer)ReflectUtils.invokeDeclaredMethod(SmsManager.class, "getDefaultSmsSubscriptionId", pt, pv);
            
            pt = new Class<?>[] { int.class };
            pv = new Object[] { (Integer) smsSubId };
            return (String) ReflectUtils.invokeMethod(
                    mContext.getSystemService(Context.TELEPHONY_SERVICE),
                    "getSubscriberId", pt, pv);
        }
        catch (Exception e) {
            // Logged under the getSubscriberId label, then answered by the no-argument parent
            // lookup, which returns null unless READ_PHONE_STATE is held.
            Tracer.e(TAG, "getSubscriberId", e);
            return getSubscriberId();
        }
    }    

    @Override
    public String getDeviceId(int slotIndex) {
        // No per-slot lookup is tried, so the parent's rule applies and only slot 0 yields an id.
        return super.getDeviceId(slotIndex);
    }

    @Override
    public String getLine1Number(int slotIndex) {
        try {
            int subId = getSubIdForSlot(slotIndex);
            Class<?>[] paramTypes = new Class<?>[] { int.class };
            // A null String result is returned as it is; only an exception leads to the parent's
            // fallback.
            return (String) ReflectUtils.invokeMethod(
                    mContext.getSystemService(Context.TELEPHONY_SERVICE),
                    "getLine1NumberForSubscriber", paramTypes, subId);
        } catch (Exception e) {
            return super.getLine1Number(slotIndex);
        }
    }

    @Override
    public String getNetworkCountryIso(int slotIndex) {
        
        try {
            int subId = getSubIdForSlot(slotIndex);
            Class<?>[] paramTypes = new Class<?>[] { int.class };
            return (String) ReflectUtils.invokeMethod(mContext.getSystemService(Context.TELEPHONY_SERVICE),
                    "getNetworkCountryIsoForSubscription", paramTypes, subId);
        }
        catch (Exception e) {
            return super.getNetworkCountryIso(slotIndex);
        }
    }

    @Override
    public String getNetworkOperator(int slotIndex) {
        
        try
        {
            int subId = getSubIdForSlot(slotIndex);
            Class<?>[] paramTypes = new Class<?>[] { int.class };
            // Unlike its neighbours, this call passes the slot index itself to
            // getNetworkOperatorForPhone. getSubIdForSlot still runs first, so a failed id lookup
            // still routes to the fallback.
            return (String) ReflectUtils.invokeMethod(mContext.getSystemService(Context.TELEPHONY_SERVICE),
                    "getNetworkOperatorForPhone", paramTypes, slotIndex);
        }
        catch (Exception e) {
            return super.getNetworkOperator(slotIndex);
        }
    }

    @Override
    public String getNetworkOperatorName(int slotIndex) {
        
        try
        {
            int subId = getSubIdForSlot(slotIndex);
            Class<?>[] paramTypes = new Class<?>[] { int.class };
            // This reuses the name of the no-argument TelephonyManager method but resolves the
            // overload that takes one int.
            return (String) ReflectUtils.invokeMethod(mContext.getSystemService(Context.TELEPHONY_SERVICE),
                    "getNetworkOperatorName", paramTypes, subId);
            
        }
        catch (Exception e) {
            return super.getNetworkOperatorName(slotIndex);
        }
    }

    @Override
    public int getNetworkType(int slotIndex) {
        try {
            int subId = getSubIdForSlot(slotIndex);
            Class<?>[] paramTypes = new Class<?>[] { int.class };
            return (Integer) ReflectUtils.invokeMethod(
                    mContext.getSystemService(Context.TELEPHONY_SERVICE),
                    "getNetworkType", paramTypes, subId);
        } catch (Exception e) {
            return super.getNetworkType(slotIndex);
        }
    }

    @Override
    public int getPhoneType(int slotIndex) {
        // The slot index is ignored, so getPhoneType(1) equals getPhoneType(). The parent would
        // give PHONE_TYPE_NONE for slot 1.
        return getPhoneType();
    }
    
    @Override
    public int getSimCount() {
        
        try
        {
            // Called with no parameter types. If this fails or returns null, the parent's fixed
            // count of 1 is used.
            return (Integer) ReflectUtils.invokeMethod(
                    mContext.getSystemService(Context.TELEPHONY_SERVICE),
                    "getSimCount", null);
        }
        catch (Exception e) {
            return super.getSimCount();
        }
    }

    @Override
    public String getSimCountryIso(int slotIndex) {
        try
        {
            int subId = getSubIdForSlot(slotIndex);
            Class<?>[] paramTypes = new Class<?>[] { int.class };
            return (String) ReflectUtils.invokeMethod(mContext.getSystemService(Context.TELEPHONY_SERVICE),
                    "getSimCountryIso", paramTypes, subId);
        }
        catch (Exception e) {
            return super.getSimCountryIso(slotIndex);
        }
    }

    @Override
    public String getSimOperator(int slotIndex) {
        
        try
        {
            int subId = getSubIdForSlot(slotIndex);
            Class<?>[] paramTypes = new Class<?>[] { int.class };
            return (String) ReflectUtils.invokeMethod(mContext.getSystemService(Context.TELEPHONY_SERVICE),
                    "getSimOperator", paramTypes, subId);
        }
        catch (Exception e) {
            return super.getSimOperator(slotIndex);
        }
    }

    @Override
    public String getSimOperatorName(int slotIndex) {
        
        try
        {
            int subId = getSubIdForSlot(slotIndex);
            Class<?>[] paramTypes = new Class<?>[] { int.class };
            return (String) ReflectUtils.invokeMethod(mContext.getSystemService(Context.TELEPHONY_SERVICE),
                    "getSimOperatorNameForSubscription", paramTypes, subId);
        }
        catch (Exception e) {
            return super.getSimOperatorName(slotIndex);
        }
    }

    @Override
    public String getSimSerialNumber(int slotIndex) {
        
        try
        {
            int subId = getSubIdForSlot(slotIndex);
            Class<?>[] paramTypes = new Class<?>[] { int.class };
            return (String) ReflectUtils.invokeMethod(mContext.getSystemService(Context.TELEPHONY_SERVICE),
                    "getSimSerialNumber", paramTypes, subId);
        }
        catch (Exception e) {
            return super.getSimSerialNumber(slotIndex);
        }
    }

    @Override
    public int getSimState(int slotIndex) {
        
        try
        {
            // getSimState is invoked with the slot index directly, so no subscription id lookup
            // happens here.
            Class<?>[] paramTypes = new Class<?>[] { int.class };
            Object[] paramValues = new Object[] { slotIndex };
            return (Integer) ReflectUtils.invokeMethod(mContext.getSystemService(Context.TELEPHONY_SERVICE),
                    "getSimState", paramTypes, paramValues);
        }
        catch (Exception e) {
            return super.getSimState(slotIndex);
        }
    }

    @Override
    public String getSubscriberId(int slotIndex) {
        
        Object[] paramValues;
        Class<?>[] paramTypes;
        
        try {
            int subId = getSubIdForSlot(slotIndex);
            
            paramTypes = new Class<?>[] { int.class };
            paramValues = new Object[] { (Integer) subId};
            // The subscription id from the slot lookup is passed to the one-int getSubscriberId.
            // Unlike the parent's version, this path runs no permission check of its own before
            // calling.
            String imsi = (String) ReflectUtils.invokeMethod(
                    mContext.getSystemService(Context.TELEPHONY_SERVICE),
                    "getSubscriberId", paramTypes, paramValues);
            return imsi;
        }
        catch (Exception e) {
            // Logged before falling back. The parent gives the permission-checked id for slot 0
            // and null for any other slot.
            Tracer.e(TAG, "getSubscriberId", e);
            return super.getSubscriberId(slotIndex);
        }
    }

    @Override
    public boolean isNetworkRoaming(int slotIndex) {
        try {
            int subId = getSubIdForSlot(slotIndex);
            Class<?>[] paramTypes = new Class<?>[] { int.class };
            // A null Boolean from the reflective call throws on unboxing, so the result becomes
            // the parent's answer: false for any slot but 0.
            return (Boolean) ReflectUtils.invokeMethod(
                    mContext.getSystemService(Context.TELEPHONY_SERVICE),
                    "isNetworkRoaming", paramTypes, subId);
        } catch (Exception e) {
            return super.isNetworkRoaming(slotIndex);
        }
    }
}
