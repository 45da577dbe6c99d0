package com.zenrivio.capability.telephony;

import com.zenrivio.capability.Capability;

/**
 * This interface of TelephonyCapability representing a telephony capability
 * on the platform. If a telephony capability is available, the isSupported()
 * will return <code>true</code>. If it's not available, the isSupported() will return
 * <code>false</code>. All operations in this interface will be no-effect
 * if the device does not support telephony, and the instances will return zero or null
 * for appropriate method calls.
 * <p>
 */
public interface TelephonyCapability extends Capability {
    /**
     * The identification of TelephonyCapability
     */
    String NAME = "mfe:TelephonyCapability";

    /**
     * Get the call state. See TelephonyManager#CALL_STATE_RINGING
     * @return
     */
    int getCallState();

    /**
     * Get the unique device ID, for example, the IMEI for GSM and the MEID or ESN for CDMA
     * phones.
     *
     * @return the unique device ID, for example, IMEI for GSM phones or MEID for CDMA phones. Return null is the device ID is not available.
     */
    String getDeviceId();

    /**
     * Get the telephony line 1 number, for example, the phone number for GSM.
     *
     * @return the telephony line 1 number, for example, phone number for GSM or  <code>null</code> if it is unavailable.
     */
    String getLine1Number();

    /**
     * Get the ISO country code for network. Reutrn an empty string if unknown or in case of a CDMA phone.
     *
     * @return the ISO country code for network. Reutrn an empty string if unknown or in case of a CDMA phone.
     */
    String getNetworkCountryIso();

    /**
     * Get the network operator code for GSM phones. Return a 5 or 6 decimal digits MCC (Mobile Country Code) plus MNC (Mobile Network Code) of the network operator. An empty
     * string may be returned if registered to a CDMA network operator.
     *
     * @return the network operator code for GSM phones. Return a 5 or 6 decimal digits MCC (Mobile Country Code) plus MNC (Mobile Network Code) of the network operator. An empty
     * string may be returned if registered to a CDMA network operator.
     */
    String getNetworkOperator();

    /**
     * Get the alphabetic name of current registered operator.
     *
     * @return the alphabetic name of current registered operator.
     */
    String getNetworkOperatorName();

    /**
     * Returns a constant indicating the radio technology (network type) currently in use on the device. Values can be: TelephonyManager.NETWORK_TYPE_UNKNOWN,
     * TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSUPA,
     * TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_EVDO_0
     *         TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_IDEN
     *
     * @return the radio technology (network type) currently in use on the device.
     */
    int getNetworkType();

    /**
     * Returns a constant indicating the device phone type. This indicates the type of radio used to transmit voice calls.
     *
     * @return the device phone type.  Value can be TelephonyManager.PHONE_TYPE_GSM, TelephonyManager.PHONE_TYPE_CDMA, TelephonyManager.PHONE_TYPE_SIP
     */
    int getPhoneType();

    /**
     * Get the ISO-3166-1 alpha-2 country code equivalent for the SIM provider's country code.
     *
     * @return the ISO-3166-1 alpha-2 country code equivalent for the SIM provider's country code.
     */
    String getSimCountryIso();

    /**
     * Returns the MCC+MNC (mobile country code + mobile network code) of the provider of the SIM. 5 or 6 decimal digits.
     *
     * @return the MCC+MNC (mobile country code + mobile network code) of the provider of the SIM. 5 or 6 decimal digits.
     */
    String getSimOperator();

    /**
     * Returns the Service Provider Name (SPN). Return null if it is unavailable.
     *
     * @return the Service Provider Name (SPN). Return null if it is unavailable.
     */
    String getSimOperatorName();

    /**
     * Returns the serial number of the SIM, if applicable. Return null if it is unavailable.
     *
     * @return the serial number of the SIM, if applicable. Return null if it is unavailable.
     */
    String getSimSerialNumber();

    /**
     * Returns a constant indicating the state of the device SIM card in a slot.
     *
     * @return  The state of the device SIM card.  You can see the value in TelephonyManager. SIM_STATE_ABSENT, TelephonyManager. SIM_STATE_NETWORK_LOCKED, TelephonyManager. SIM_STATE_PIN_REQUIRED, TelephonyManager. SIM_STATE_PUK_REQUIRED, TelephonyManager. SIM_STATE_READY, TelephonyManager. SIM_STATE_UNKNOWN.
     */
    int getSimState();

    /**
     * Returns the unique subscriber ID, for example, the IMSI for a GSM phone.
     *
     * @return the unique subscriber ID, for example, the IMSI for a GSM phone. Return null if it is unavailable.
     */
    String getSubscriberId();

    /**
     * Returns true if the device is considered roaming on the current network, for GSM purposes.
     *
     * @return true if the device is considered roaming on the current network, for GSM purposes.
     */
    boolean isNetworkRoaming();

    /**
     * Get the call state of the SIM with subId. See TelephonyManager#CALL_STATE_RINGING.
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    int getCallState(int subId);

    /**
     * Get the unique device ID with subId. See TelephonyCapability#getDeviceId().
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    String getDeviceId(int subId);

    /**
     * Get the telephony line 1 number, for example, the phone number for GSM with subId.
     * See TelephonyCapability#getLine1Number().
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    String getLine1Number(int subId);

    /**
     * Get the ISO country code for network with subId. See TelephonyCapability#getNetworkCountryIso().
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    String getNetworkCountryIso(int subId);

    /**
     * Get the network operator code for GSM phones with subId.
     * See TelephonyCapability#getNetworkOperator().
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    String getNetworkOperator(int subId);

    /**
     * Get the alphabetic name of current registered operator with subId.
     * See TelephonyCapability#getNetworkOperatorName().
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    String getNetworkOperatorName(int subId);

    /**
     * Returns a constant indicating the radio technology (network type)
     * currently in use on the device with subId.
     * See TelephonyCapability#getNetworkType().
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    int getNetworkType(int subId);

    /**
     * Returns a constant indicating the device phone type with subId.
     * See TelephonyCapability#getPhoneType().
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    int getPhoneType(int subId);

    /**
     * Get the ISO-3166-1 alpha-2 country code equivalent for the SIM
     * provider's country code with subId.
     * See TelephonyCapability#getSimCountryIso().
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    String getSimCountryIso(int subId);

    /**
     * Returns the MCC+MNC (mobile country code + mobile network code)
     * of the provider of the SIM with subId.
     * See TelephonyCapability#getSimOperator().
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    String getSimOperator(int subId);

    /**
     * Returns the Service Provider Name (SPN) with subId.
     * See TelephonyCapability#getSimOperatorName().
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    String getSimOperatorName(int subId);

    /**
     * Returns the serial number of the SIM, if applicable with subId.
     * See TelephonyCapability#getSimSerialNumber().
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    String getSimSerialNumber(int subId);

    /**
     * Returns a constant indicating the state of the device SIM card in a slot with subId.
     * See TelephonyCapability#getSimState().
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    int getSimState(int subId);

    /**
     * Returns the unique subscriber ID, for example, the IMSI for a GSM phone with subId.
     * See TelephonyCapability#getSubscriberId().
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    String getSubscriberId(int subId);

    /**
     * Returns true if the device is considered roaming on the current
     * network, for GSM purposes with subId.
     * See TelephonyCapability#isNetworkRoaming().
     * @param subId    subscriber id of the target. See SubscriberInfo#getSubId().
     * @return
     */
    boolean isNetworkRoaming(int subId);

    /**
     * Get the subscriber ID for default SMS SIM card.
     *
     * @return  The subscriber ID if get subscriber id successfully, otherwise null.
     */
    String getDefaultSmsSubscriberId();

    /**
     * Get the count of SIM on mobile device
     * @return  The count of active SIM on mobile device.
     */
    int getSimCount();
}
