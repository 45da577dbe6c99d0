/*
 * Presents a list of child telephony capabilities as one TelephonyCapability, filled in by an
 * inflater through addItem and answered through a replaceable TelephonyCapabilityStrategy. Each
 * getter hands the live child list, plus the subscription id where given, to the current strategy
 * and returns its result unchanged. Only if the strategy field is null does a getter return its
 * own fallback, which matches the default strategy's fallback for the same query. Because the
 * class itself implements TelephonyCapability, an instance can be added as a child of another
 * instance, and its isSupported then decides whether the outer strategy picks it.
 */
package com.zenrivio.capability.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.inflater.Inflater;
import com.zenrivio.capability.Capability;

import java.util.LinkedList;
import java.util.List;

/**
 * Acts both as a capability and as an inflater parent; besides the subscription id, its answers
 * depend only on the children and strategy it holds.
 */
public class TelephonyCapabilityImpl implements TelephonyCapability,
    Inflater.Parent<Object> {

    /**
     * Tag.
     */
    public static final String TAG = "TelephonyCapabilityImpl";

    /**
     * The capabilities list.
     */
    private final List<Capability> capabilities;

    /**
     * TelephonyCapabilityStrategy object.
     */
    private TelephonyCapabilityStrategy strategy;

    /**
     * Constructor for inflating via XML.
     *
     * @param context The Context
     * @param attrs The AttributeSet
     */
    public TelephonyCapabilityImpl(Context context, AttributeSet attrs) {
        // The list starts empty and only addItem appends to it; until a supported telephony child
        // is added, every query returns the strategy's fallback. A LinkedList keeps insertion
        // order, which is the order the default strategy scans.
        capabilities = new LinkedList<Capability>();
        // A default strategy is set up front so queries work before or without inflation, and a
        // strategy item given to addItem later replaces it. The context and attribute set are not
        // read.
        strategy = new DefaultTelephonyCapabilityStrategy();
    }

    /**
     * Constructor for creating programmatically.
     * @param context
     */
    public TelephonyCapabilityImpl(Context context) {
        // Same start state as the XML constructor, an empty child list and the default first-match
        // strategy; the context is not read.
        capabilities = new LinkedList<Capability>();
        strategy = new DefaultTelephonyCapabilityStrategy();
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getCallState()
     */
    public int getCallState() {
        // If strategy were null, this returns IDLE, the same value the default strategy gives for
        // an empty child list, so callers see one fallback either way.
        if(strategy != null) {
            // The child list itself is passed, not a copy, so children added later by addItem are
            // seen by the next query.
            return strategy.getCallState(capabilities);
        }
        return TelephonyManager.CALL_STATE_IDLE;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getDeviceId()
     */
    public String getDeviceId() {
        if(strategy != null) {
            return strategy.getDeviceId(capabilities);
        }
        return null;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getLine1Number()
     */
    public String getLine1Number() {
        if(strategy != null) {
            return strategy.getLine1Number(capabilities);
        }
        return null;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getNetworkCountryIso()
     */
    public String getNetworkCountryIso() {
        if(strategy != null) {
            return strategy.getNetworkCountryIso(capabilities);
        }
        return null;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getNetworkOperator()
     */
    public String getNetworkOperator() {
        if(strategy != null) {
            return strategy.getNetworkOperator(capabilities);
        }
        return null;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getNetworkOperatorName()
     */
    public String getNetworkOperatorName() {
        if(strategy != null) {
            return strategy.getNetworkOperatorName(capabilities);
        }
        return null;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getNetworkType()
     */
    public int getNetworkType() {
        if(strategy != null) {
            return strategy.getNetworkType(capabilities);
        }
        // The fallback matches the default strategy's: unknown network type.
        return TelephonyManager.NETWORK_TYPE_UNKNOWN;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getPhoneType()
     */
    public int getPhoneType() {
        if(strategy != null) {
            return strategy.getPhoneType(capabilities);
        }
        return TelephonyManager.PHONE_TYPE_NONE;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getSimCountryIso()
     */
    public String getSimCountryIso() {
        if(strategy != null) {
            return strategy.getSimCountryIso(capabilities);
        }
        return null;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getSimOperator()
     */
    public String getSimOperator() {
        if(strategy != null) {
            return strategy.getSimOperator(capabilities);
        }
        return null;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getSimOperatorName()
     */
    public String getSimOperatorName() {
        if(strategy != null) {
            return strategy.getSimOperatorName(capabilities);
        }
        return null;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getSimSerialNumber()
     */
    public String getSimSerialNumber() {
        if(strategy != null) {
            return strategy.getSimSerialNumber(capabilities);
        }
        return null;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getSimState()
     */
    public int getSimState() {
        if(strategy != null) {
            return strategy.getSimState(capabilities);
        }
        return TelephonyManager.SIM_STATE_UNKNOWN;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getSubscriberId()
     */
    public String getSubscriberId() {
        if(strategy != null) {
            return strategy.getSubscriberId(capabilities);
        }
        return null;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#isNetworkRoaming()
     */
    public boolean isNetworkRoaming() {
        if(strategy != null) {
            return strategy.isNetworkRoaming(capabilities);
        }
        return false;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.android.inflater.Inflater.Parent#addItem(java.lang.Object)
     */
    public void addItem(Object item) {
        // The TelephonyCapability test runs first, so an object implementing both
        // TelephonyCapability and TelephonyCapabilityStrategy is stored as a child and never
        // becomes the strategy.
        if (item instanceof TelephonyCapability) {
            // Children are appended, so inflation order sets scan order. The list does not reject
            // duplicates, so the same object added twice is stored twice.
            capabilities.add((Capability) item);
            // The log level is checked before the message is built, so the string concatenation is
            // skipped when debug output is off.
            if(Tracer.isLoggable(TAG, Log.DEBUG)==true) {
                Tracer.d(TAG, "addItem() " + item.getClass().getName());
            }
        }
        else if(item instanceof TelephonyCapabilityStrategy) {
            // Each strategy item replaces the previous one, so when several are added, the last
            // one is used for every query.
            strategy = (TelephonyCapabilityStrategy) item;
            if(Tracer.isLoggable(TAG, Log.DEBUG)==true) {
                Tracer.d(TAG, "addItem() " + item.getClass().getName());
            }
        }
        else {
            // Any other item is dropped and only reported when warnings are loggable; the child
            // list and strategy are left as they were.
            if(Tracer.isLoggable(TAG, Log.WARN)==true) {
                Tracer.w(TAG, "addItem() doens't support " + item.getClass().getName());
            }
        }
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.android.inflater.Inflater.Parent#onFinishInflate()
     */
    public void onFinishInflate() {

    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getCallState(int)
     */
    @Override
    public int getCallState(int subId) {
        if(strategy != null) {
            // subId is forwarded unchanged; with the default strategy, passing -1 here gives the
            // same answer as calling getCallState() with no argument.
            return strategy.getCallState(capabilities, subId);
        }
        return TelephonyManager.CALL_STATE_IDLE;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getDeviceId(int)
     */
    @Override
    public String getDeviceId(int subId) {
        if(strategy != null) {
            return strategy.getDeviceId(capabilities, subId);
        }
        return null;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getLine1Number(int)
     */
    @Override
    public String getLine1Number(int subId) {
        if(strategy != null) {
            return strategy.getLine1Number(capabilities, subId);
        }
        return null;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getNetworkCountryIso(int)
     */
    @Override
    public String getNetworkCountryIso(int subId) {
        if(strategy != null) {
            return strategy.getNetworkCountryIso(capabilities, subId);
        }
        return null;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getNetworkOperator(int)
     */
    @Override
    public String getNetworkOperator(int subId) {
        if(strategy != null) {
            return strategy.getNetworkOperator(capabilities, subId);
        }
        return null;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getNetworkOperatorName(int)
     */
    @Override
    public String getNetworkOperatorName(int subId) {
        if(strategy != null) {
            return strategy.getNetworkOperatorName(capabilities, subId);
        }
        return null;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getNetworkType(int)
     */
    @Override
    public int getNetworkType(int subId) {
        if(strategy != null) {
            // The id forms use the same integer fallbacks as the no-id forms, so a missing
            // strategy gives identical results either way.
            return strategy.getNetworkType(capabilities, subId);
        }
        return TelephonyManager.NETWORK_TYPE_UNKNOWN;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getPhoneType(int)
     */
    @Override
    public int getPhoneType(int subId) {
        if(strategy != null) {
            return strategy.getPhoneType(capabilities, subId);
        }
        return TelephonyManager.PHONE_TYPE_NONE;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getSimCountryIso(int)
     */
    @Override
    public String getSimCountryIso(int subId) {
        if(strategy != null) {
            return strategy.getSimCountryIso(capabilities, subId);
        }
        return null;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getSimOperator(int)
     */
    @Override
    public String getSimOperator(int subId) {
        if(strategy != null) {
            return strategy.getSimOperator(capabilities, subId);
        }
        return null;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getSimOperatorName(int)
     */
    @Override
    public String getSimOperatorName(int subId) {
        if(strategy != null) {
            return strategy.getSimOperatorName(capabilities, subId);
        }
        return null;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getSimSerialNumber(int)
     */
    @Override
    public String getSimSerialNumber(int subId) {
        if(strategy != null) {
            return strategy.getSimSerialNumber(capabilities, subId);
        }
        return null;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getSimState(int)
     */
    @Override
    public int getSimState(int subId) {
        if(strategy != null) {
            return strategy.getSimState(capabilities, subId);
        }
        return TelephonyManager.SIM_STATE_UNKNOWN;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getSubscriberId(int)
     */
    @Override
    public String getSubscriberId(int subId) {
        if(strategy != null) {
            return strategy.getSubscriberId(capabilities, subId);
        }
        return null;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#isNetworkRoaming(int)
     */
    @Override
    public boolean isNetworkRoaming(int subId) {
        if(strategy != null) {
            // Roaming with an id also falls back to false, like its no-id form.
            return strategy.isNetworkRoaming(capabilities, subId);
        }
        return false;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getDefaultSmsSubscriberId()
     */
    @Override
    public String getDefaultSmsSubscriberId() {
        if(strategy != null) {
            // Uses the strategy's answer directly; there is no subscription-id variant of this
            // query.
            return strategy.getDefaultSmsSubscriberId(capabilities);
        }
        return null;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.Capability#getName()
     */
    @Override
    public String getName() {
        // Returns the fixed interface name whatever children or strategy are set.
        return NAME;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapability#getSimCount()
     */
    @Override
    public int getSimCount() {
        if(strategy != null) {
            // With the default strategy, the count comes from the first supported child only, and
            // 0 means no supported child was found.
            return strategy.getSimCount(capabilities);
        }
        return 0;
    }

    /**
     * Supported only when the strategy finds a supported telephony child, so a new instance with
     * no children reports false. When this instance is nested inside another, that false makes the
     * outer strategy skip it and look further.
     */
    @Override
    public boolean isSupported() {
        if(strategy != null) {
            return strategy.isSupported(capabilities);
        }
        return false;
    }
}
