/*
 * Answers telephony queries for a collection of Capability objects by forwarding each call to the
 * first member that is a TelephonyCapability and reports itself supported. Every one-argument
 * query passes -1 to its two-argument form. In that form, -1 picks the member's getter without a
 * subscription id, and any other value goes to the id-taking getter. When the collection is null,
 * empty or has no supported telephony member, a fixed fallback is returned: null for strings,
 * false for roaming, 0 for the SIM count, and a TelephonyManager constant for the other integers.
 * No fields are kept, so one instance can serve any number of collections.
 */
package com.zenrivio.capability.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;

import com.zenrivio.capability.Capability;

import java.util.Collection;

/**
 * DefaultTelephonyCapabilityStragety implementation.
 */
public class DefaultTelephonyCapabilityStrategy implements
        TelephonyCapabilityStrategy {

    /**
     * Tag
     */
    public static final String TAG = "DefaultTelephonyCapabilityStragety";

    /**
     * Constructor for creating programmatically.
     */
    public DefaultTelephonyCapabilityStrategy() {
    }

    /**
     * Constructor for inflating via XML.
     *
     * @param context The Context
     * @param set The AttributeSet
     */
    public DefaultTelephonyCapabilityStrategy(Context context, AttributeSet set) {
    }


    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getCallState(java.util.Collection)
     */
    public int getCallState(Collection<Capability> capabilities) {
        // The -1 passed here is the marker the two-argument form reads as no subscription chosen.
        // Every one-argument query below follows the same pattern, so changing the marker means
        // changing it in both halves of the class.
        return getCallState(capabilities, -1);
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getDeviceId(java.util.Collection)
     */
    public String getDeviceId(Collection<Capability> capabilities) {
        return getDeviceId(capabilities, -1);
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getLine1Number(java.util.Collection)
     */
    public String getLine1Number(Collection<Capability> capabilities) {
        // Line-number lookups follow the same first-match rule. Calling without an id returns
        // whatever the chosen member's id-less getter returns, not an answer combined across
        // members.
        return getLine1Number(capabilities, -1);
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getNetworkCountryIso(java.util.Collection)
     */
    public String getNetworkCountryIso(Collection<Capability> capabilities) {
        return getNetworkCountryIso(capabilities, -1);
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getNetworkOperator(java.util.Collection)
     */
    public String getNetworkOperator(Collection<Capability> capabilities) {
        return getNetworkOperator(capabilities, -1);
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getNetworkOperatorName(java.util.Collection)
     */
    public String getNetworkOperatorName(Collection<Capability> capabilities) {
        return getNetworkOperatorName(capabilities, -1);
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getNetworkType(java.util.Collection)
     */
    public int getNetworkType(Collection<Capability> capabilities) {
        return getNetworkType(capabilities, -1);
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getPhoneType(java.util.Collection)
     */
    public int getPhoneType(Collection<Capability> capabilities) {
        return getPhoneType(capabilities, -1);
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getSimCountryIso(java.util.Collection)
     */
    public String getSimCountryIso(Collection<Capability> capabilities) {
        return getSimCountryIso(capabilities, -1);
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getSimOperator(java.util.Collection)
     */
    public String getSimOperator(Collection<Capability> capabilities) {
        return getSimOperator(capabilities, -1);
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getSimOperatorName(java.util.Collection)
     */
    public String getSimOperatorName(Collection<Capability> capabilities) {
        return getSimOperatorName(capabilities, -1);
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getSimSerialNumber(java.util.Collection)
     */
    public String getSimSerialNumber(Collection<Capability> capabilities) {
        return getSimSerialNumber(capabilities, -1);
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getSimState(java.util.Collection)
     */
    public int getSimState(Collection<Capability> capabilities) {
        return getSimState(capabilities, -1);
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getSubscriberId(java.util.Collection)
     */
    public String getSubscriberId(Collection<Capability> capabilities) {
        return getSubscriberId(capabilities, -1);
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#isNetworkRoaming(java.util.Collection)
     */
    public boolean isNetworkRoaming(Collection<Capability> capabilities) {
        // Roaming without an id resolves the same way; when nothing qualifies, the answer is
        // false.
        return isNetworkRoaming(capabilities, -1);
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getCallState(java.util.Collection, int)
     */
    public int getCallState(Collection<Capability> capabilities, int subId) {
        // A null collection and an empty one both skip the scan and reach the IDLE fallback below,
        // so callers need not pre-check the collection.
        if (capabilities != null && capabilities.size() != 0) {
            // Members are visited in the collection's own iteration order, and the first supported
            // telephony member ends the scan. With a list [A unsupported, B supported, C
            // supported], B answers and C is never asked.
            for(Capability cap : capabilities) {
                // This test also makes the casts below hold: it checks instanceof
                // TelephonyCapability before isSupported, so plain Capability members are passed
                // over.
                if (isTelephonySupported(cap) == true) {
                    // Only exactly -1 takes the no-id path. Any other value, including other
                    // negative numbers, is handed on unchanged as the subscription id; for
                    // example, subId 2 calls getCallState(2) on the chosen member.
                    if(-1 == subId) {
                        // Whatever the chosen member returns is passed back as is. A supported
                        // member answering with its own fallback does not make the scan try the
                        // next member.
                        return ((TelephonyCapability) cap).getCallState();
                    }
                    else {
                        return ((TelephonyCapability) cap).getCallState(subId);
                    }
                }
            }
        }

        // Reached only when no member qualified, so the result reads as no call activity rather
        // than an error.
        return TelephonyManager.CALL_STATE_IDLE;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getDeviceId(java.util.Collection, int)
     */
    public String getDeviceId(Collection<Capability> capabilities, int subId) {
        // Same scan as getCallState; between queries only the getter and the fallback differ, so
        // the fallback value is the part to check when adding a new query.
        if (capabilities != null && capabilities.size() != 0) {
            for(Capability cap : capabilities) {
                if (isTelephonySupported(cap) == true) {
                    if(-1 == subId) {
                        return ((TelephonyCapability) cap).getDeviceId();
                    }
                    else {
                        // subId is not compared with getSimCount or checked in any other way
                        // before being forwarded.
                        return ((TelephonyCapability) cap).getDeviceId(subId);
                    }
                }
            }
        }

        // Null here means no supported telephony member was found. A supported member can also
        // return null itself, and the caller cannot tell the two cases apart.
        return null;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getLine1Number(java.util.Collection, int)
     */
    public String getLine1Number(Collection<Capability> capabilities, int subId) {
        if (capabilities != null && capabilities.size() != 0) {
            for(Capability cap : capabilities) {
                if (isTelephonySupported(cap) == true) {
                    if(-1 == subId) {
                        return ((TelephonyCapability) cap).getLine1Number();
                    }
                    else {
                        return ((TelephonyCapability) cap).getLine1Number(subId);
                    }
                }
            }
        }

        return null;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getNetworkCountryIso(java.util.Collection, int)
     */
    public String getNetworkCountryIso(Collection<Capability> capabilities,
            int subId) {
        if (capabilities != null && capabilities.size() != 0) {
            for(Capability cap : capabilities) {
                if (isTelephonySupported(cap) == true) {
                    if(-1 == subId) {
                        return ((TelephonyCapability) cap).getNetworkCountryIso();
                    }
                    else {
                        return ((TelephonyCapability) cap).getNetworkCountryIso(subId);
                    }
                }
            }
        }

        return null;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getNetworkOperator(java.util.Collection, int)
     */
    public String getNetworkOperator(Collection<Capability> capabilities, int subId) {
        if (capabilities != null && capabilities.size() != 0) {
            for(Capability cap : capabilities) {
                if (isTelephonySupported(cap) == true) {
                    if(-1 == subId) {
                        return ((TelephonyCapability) cap).getNetworkOperator();
                    }
                    else {
                        return ((TelephonyCapability) cap).getNetworkOperator(subId);
                    }
                }
            }
        }

        return null;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getNetworkOperatorName(java.util.Collection, int)
     */
    public String getNetworkOperatorName(Collection<Capability> capabilities,
            int subId) {
        if (capabilities != null && capabilities.size() != 0) {
            for(Capability cap : capabilities) {
                if (isTelephonySupported(cap) == true) {
                    if(-1 == subId) {
                        return ((TelephonyCapability) cap).getNetworkOperatorName();
                    }
                    else {
                        return ((TelephonyCapability) cap).getNetworkOperatorName(subId);
                    }
                }
            }
        }

        return null;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getNetworkType(java.util.Collection, int)
     */
    public int getNetworkType(Collection<Capability> capabilities, int subId) {
        // Integer queries differ from the string ones only in the fallback, which is a
        // TelephonyManager constant rather than null.
        if (capabilities != null && capabilities.size() != 0) {
            for(Capability cap : capabilities) {
                if (isTelephonySupported(cap) == true) {
                    if(-1 == subId) {
                        return ((TelephonyCapability) cap).getNetworkType();
                    }
                    else {
                        return ((TelephonyCapability) cap).getNetworkType(subId);
                    }
                }
            }
        }

        // Fallback when nothing qualified: the network type is reported as unknown.
        return TelephonyManager.NETWORK_TYPE_UNKNOWN;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getPhoneType(java.util.Collection, int)
     */
    public int getPhoneType(Collection<Capability> capabilities, int subId) {
        if (capabilities != null && capabilities.size() != 0) {
            for(Capability cap : capabilities) {
                if (isTelephonySupported(cap) == true) {
                    if(-1 == subId) {
                        return ((TelephonyCapability) cap).getPhoneType();
                    }
                    else {
                        return ((TelephonyCapability) cap).getPhoneType(subId);
                    }
                }
            }
        }

        // With no supported telephony member, the device is reported as having no phone radio
        // type.
        return TelephonyManager.PHONE_TYPE_NONE;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getSimCountryIso(java.util.Collection, int)
     */
    public String getSimCountryIso(Collection<Capability> capabilities, int subId) {
        if (capabilities != null && capabilities.size() != 0) {
            for(Capability cap : capabilities) {
                if (isTelephonySupported(cap) == true) {
                    if(-1 == subId) {
                        return ((TelephonyCapability) cap).getSimCountryIso();
                    }
                    else {
                        return ((TelephonyCapability) cap).getSimCountryIso(subId);
                    }
                }
            }
        }

        return null;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getSimOperator(java.util.Collection, int)
     */
    public String getSimOperator(Collection<Capability> capabilities, int subId) {
        if (capabilities != null && capabilities.size() != 0) {
            for(Capability cap : capabilities) {
                if (isTelephonySupported(cap) == true) {
                    if(-1 == subId) {
                        return ((TelephonyCapability) cap).getSimOperator();
                    }
                    else {
                        return ((TelephonyCapability) cap).getSimOperator(subId);
                    }
                }
            }
        }

        return null;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getSimOperatorName(java.util.Collection, int)
     */
    public String getSimOperatorName(Collection<Capability> capabilities,
            int subId) {
        if (capabilities != null && capabilities.size() != 0) {
            for(Capability cap : capabilities) {
                if (isTelephonySupported(cap) == true) {
                    if(-1 == subId) {
                        return ((TelephonyCapability) cap).getSimOperatorName();
                    }
                    else {
                        return ((TelephonyCapability) cap).getSimOperatorName(subId);
                    }
                }
            }
        }

        return null;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getSimSerialNumber(java.util.Collection, int)
     */
    public String getSimSerialNumber(Collection<Capability> capabilities,
            int subId) {
        if (capabilities != null && capabilities.size() != 0) {
            for(Capability cap : capabilities) {
                if (isTelephonySupported(cap) == true) {
                    if(-1 == subId) {
                        return ((TelephonyCapability) cap).getSimSerialNumber();
                    }
                    else {
                        return ((TelephonyCapability) cap).getSimSerialNumber(subId);
                    }
                }
            }
        }

        return null;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getSimState(java.util.Collection, int)
     */
    public int getSimState(Collection<Capability> capabilities, int subId) {
        if (capabilities != null && capabilities.size() != 0) {
            for(Capability cap : capabilities) {
                if (isTelephonySupported(cap) == true) {
                    if(-1 == subId) {
                        return ((TelephonyCapability) cap).getSimState();
                    }
                    else {
                        return ((TelephonyCapability) cap).getSimState(subId);
                    }
                }
            }
        }

        // The SIM state fallback is unknown rather than absent, since no member was asked.
        return TelephonyManager.SIM_STATE_UNKNOWN;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getSubscriberId(java.util.Collection, int)
     */
    public String getSubscriberId(Collection<Capability> capabilities, int subId) {
        if (capabilities != null && capabilities.size() != 0) {
            for(Capability cap : capabilities) {
                if (isTelephonySupported(cap) == true) {
                    if(-1 == subId) {
                        return ((TelephonyCapability) cap).getSubscriberId();
                    }
                    else {
                        return ((TelephonyCapability) cap).getSubscriberId(subId);
                    }
                }
            }
        }

        return null;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#isNetworkRoaming(java.util.Collection, int)
     */
    public boolean isNetworkRoaming(Collection<Capability> capabilities, int subId) {
        if (capabilities != null && capabilities.size() != 0) {
            for(Capability cap : capabilities) {
                if (isTelephonySupported(cap) == true) {
                    if(-1 == subId) {
                        return ((TelephonyCapability) cap).isNetworkRoaming();
                    }
                    else {
                        return ((TelephonyCapability) cap).isNetworkRoaming(subId);
                    }
                }
            }
        }

        // Roaming defaults to false, so a collection without a supported telephony member reads as
        // not roaming.
        return false;
    }

    /**
     * Shared filter used by every query and by isSupported: a member counts only when it is a
     * TelephonyCapability and its own isSupported returns true. The && stops at the instanceof
     * test, so non-telephony members never have isSupported called.
     */
    private boolean isTelephonySupported(Capability cap) {
        if(cap instanceof TelephonyCapability && cap.isSupported() == true) {
            return true;
        }

        return false;
    }

    /**
     * (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getDefaultSmsSubscriberId(java.util.Collection)
     */
    public String getDefaultSmsSubscriberId(Collection<Capability> capabilities) {
        // Unlike most queries, this one has no subscription-id form, so the first supported
        // member's answer is returned directly. The result is null when the collection is null,
        // empty or has no such member.
        if (capabilities != null && capabilities.size() != 0) {
            for(Capability cap : capabilities) {
                if (isTelephonySupported(cap) == true) {
                    return ((TelephonyCapability) cap).getDefaultSmsSubscriberId();
                }
            }
        }

        return null;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.telephony.TelephonyCapabilityStrategy#getSimCount(java.util.Collection)
     */
    @Override
    public int getSimCount(Collection<Capability> capabilities) {
        if (capabilities != null && capabilities.size() != 0) {
            for(Capability cap : capabilities) {
                if (isTelephonySupported(cap) == true) {
                    // The count comes from the first supported member alone and is not summed
                    // across members. Two supported members reporting 1 and 2 give 1.
                    return ((TelephonyCapability) cap).getSimCount();
                }
            }
        }

        // Zero means no supported telephony member was found, not that a member reported zero
        // SIMs.
        return 0;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.CapabilityStrategy#isSupported(java.util.Collection)
     */
    @Override
    public boolean isSupported(Collection<Capability> capabilities) {
        // Returns true as soon as any member passes isTelephonySupported. Because the queries use
        // the same test, whenever this returns false every query returns its fallback.
        if (capabilities != null && capabilities.size() != 0) {
            for(Capability cap : capabilities) {
                if (isTelephonySupported(cap) == true) {
                    return true;
                }
            }
        }

        return false;
    }
}
