package com.zenrivio.capability.telephony;

import com.zenrivio.capability.Capability;
import com.zenrivio.capability.CapabilityStrategy;

import java.util.Collection;

/**
 * The interface representing a policy to deal with a collection of telephony capabilities.
 */
public interface TelephonyCapabilityStrategy extends CapabilityStrategy {
    /**
     * The identification of TelephonyCapabilityStrategy
     */
    String NAME = "mfe:TelephonyCapabilityStrategy";

    /**
     * Get the call state. See TelephonyManager#CALL_STATE_RINGING
     * @param capabilities    a collection of telephony capability
     * @return
     */
    int getCallState(Collection<Capability> capabilities);

    /**
     * Get the unique device ID, for example, the IMEI for GSM and the
     * MEID or ESN for CDMA phones.
     * See TelephonyCapability#getDeviceId().
     * @param capabilities    a collection of telephony capability
     * @return
     */
    String getDeviceId(Collection<Capability> capabilities);

    /**
     * Get the telephony line 1 number, for example, the phone number for GSM.
     * See TelephonyCapability#getLine1Number().
     * @param capabilities    a collection of telephony capability
     * @return
     */
    String getLine1Number(Collection<Capability> capabilities);

    /**
     * Get the ISO country code for network. See TelephonyCapability#getNetworkCountryIso().
     * @param capabilities    a collection of telephony capability
     * @return
     */
    String getNetworkCountryIso(Collection<Capability> capabilities);

    /**
     * Get the network operator code for GSM phones will MCC and MNC.
     *  See TelephonyCapability#getNetworkOperator().
     * @param capabilities    a collection of telephony capability
     * @return
     */
    String getNetworkOperator(Collection<Capability> capabilities);

    /**
     * Get the alphabetic name of current registered operator.
     * See TelephonyCapability#getNetworkOperatorName().
     * @param capabilities    a collection of telephony capability
     * @return
     */
    String getNetworkOperatorName(Collection<Capability> capabilities);

    /**
     * Returns a constant indicating the radio technology (network type) currently in use on the device.
     * See TelephonyCapability#getNetworkType().
     * @param capabilities    a collection of telephony capability
     * @return
     */
    int getNetworkType(Collection<Capability> capabilities);

    /**
     * Returns a constant indicating the device phone type. This
     * indicates the type of radio used to transmit voice calls.
     * See TelephonyCapability#getPhoneType().
     * @param capabilities    a collection of telephony capability
     * @return
     */
    int getPhoneType(Collection<Capability> capabilities);

    /**
     * Get the ISO-3166-1 alpha-2 country code equivalent for the SIM provider's country code.
     * See TelephonyCapability#getSimCountryIso().
     * @param capabilities    a collection of telephony capability
     * @return
     */
    String getSimCountryIso(Collection<Capability> capabilities);

    /**
     * Returns the MCC+MNC (mobile country code + mobile network code) of the provider of the SIM. 5 or 6 decimal digits.
     * See TelephonyCapability#getSimOperator().
     * @param capabilities    a collection of telephony capability
     * @return
     */
    String getSimOperator(Collection<Capability> capabilities);

    /**
     * Returns the Service Provider Name (SPN).
     * See TelephonyCapability#getSimOperatorName().
     * @param capabilities    a collection of telephony capability
     * @return
     */
    String getSimOperatorName(Collection<Capability> capabilities);

    /**
     * Returns the serial number of the SIM, if applicable.
     * See TelephonyCapability#getSimSerialNumber().
     * @param capabilities    a collection of telephony capability
     * @return
     */
    String getSimSerialNumber(Collection<Capability> capabilities);

    /**
     * Returns a constant indicating the state of the device SIM card in a slot.
     * See TelephonyCapability#getSimState().
     * @param capabilities    a collection of telephony capability
     * @return
     */
    int getSimState(Collection<Capability> capabilities);

    /**
     * Returns the unique subscriber ID, for example, the IMSI for a
     * GSM phone.
     * See TelephonyCapability#getSubscriberId().
     * @param capabilities    a collection of telephony capability
     * @return
     */
    String getSubscriberId(Collection<Capability> capabilities);

    /**
     * Returns true if the device is considered roaming on the current
     * network, for GSM purposes.
     * See TelephonyCapability#isNetworkRoaming().
     * @param capabilities    a collection of telephony capability
     * @return
     */
    boolean isNetworkRoaming(Collection<Capability> capabilities);

    /**
     * Get the call state of the SIM with subId. See TelephonyCapability#getCallState(int).
     * @param capabilities    a collection of telephony capability
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    int getCallState(Collection<Capability> capabilities, int subId);

    /**
     * Get the unique device ID with subId.
     * See TelephonyCapability#getDeviceId(int).
     * @param capabilities    a collection of telephony capability
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    String getDeviceId(Collection<Capability> capabilities, int subId);

    /**
     * Get the telephony line 1 number with subId, for example,
     * the phone number for GSM.
     * See TelephonyCapability#getLine1Number().
     * @param capabilities    a collection of telephony capability
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    String getLine1Number(Collection<Capability> capabilities, int subId);

    /**
     * Get the ISO country code for network with subId.
     * See TelephonyCapability#getNetworkCountryIso(int).
     * @param capabilities    a collection of telephony capability
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    String getNetworkCountryIso(Collection<Capability> capabilities, int subId);

    /**
     * Get the network operator code for GSM phones will MCC and MNC with subId.
     * See TelephonyCapability#getNetworkOperator(int).
     * @param capabilities    a collection of telephony capability
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    String getNetworkOperator(Collection<Capability> capabilities, int subId);

    /**
     * Get the alphabetic name of current registered operator with subId.
     * See TelephonyCapability#getNetworkOperatorName().
     * @param capabilities    a collection of telephony capability
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    String getNetworkOperatorName(Collection<Capability> capabilities, int subId);

    /**
     * Returns a constant indicating the radio technology (network type) currently in use on the device with subId.
     * See TelephonyCapability#getNetworkType().
     * @param capabilities    a collection of telephony capability
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    int getNetworkType(Collection<Capability> capabilities, int subId);

    /**
     * Returns a constant indicating the device phone type with subId. This
     * indicates the type of radio used to transmit voice calls.
     * See TelephonyCapability#getPhoneType().
     * @param capabilities    a collection of telephony capability
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    int getPhoneType(Collection<Capability> capabilities, int subId);

    /**
     * Get the ISO-3166-1 alpha-2 country code equivalent for the SIM with subId.
     * See TelephonyCapability#getSimCountryIso().
     * @param capabilities    a collection of telephony capability
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return The country code or empty string
     */
    String getSimCountryIso(Collection<Capability> capabilities, int subId);

    /**
     * Returns the MCC+MNC (mobile country code + mobile network code)
     * of the provider of the SIM with subId.
     * See TelephonyCapability#getSimOperator().
     * @param capabilities    a collection of telephony capability
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    String getSimOperator(Collection<Capability> capabilities, int subId);

    /**
     * Returns the Service Provider Name (SPN) with subId.
     * See TelephonyCapability#getSimOperatorName().
     * @param capabilities    a collection of telephony capability
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    String getSimOperatorName(Collection<Capability> capabilities, int subId);

    /**
     * Returns the serial number of the SIM, if applicable with subId.
     * See TelephonyCapability#getSimSerialNumber().
     * @param capabilities    a collection of telephony capability
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    String getSimSerialNumber(Collection<Capability> capabilities, int subId);

    /**
     * Returns a constant indicating the state of the device SIM card in a slot with subId.
     * See TelephonyCapability#getSimState().
     * @param capabilities    a collection of telephony capability
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    int getSimState(Collection<Capability> capabilities, int subId);

    /**
     * Returns the unique subscriber ID, for example, the IMSI for a
     * GSM phone with subId.
     * See TelephonyCapability#getSubscriberId().
     * @param capabilities    a collection of telephony capability
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    String getSubscriberId(Collection<Capability> capabilities, int subId);

    /**
     * Returns true if the device is considered roaming on the current
     * network, for GSM purposes with subId.
     * See TelephonyCapability#isNetworkRoaming().
     * @param capabilities    a collection of telephony capability
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    boolean isNetworkRoaming(Collection<Capability> capabilities, int subId);

    /**
     * Get the subscriber ID for default SMS SIM card.
     *
     * @return  The subscriber ID if get subscriber id successfully, otherwise null.
     */
    String getDefaultSmsSubscriberId(Collection<Capability> capabilities);
    /**
     * Get the count of SIM on mobile device
     * @return  The count of active SIM on mobile device.
     */
    int getSimCount(Collection<Capability> capabilities);
}
