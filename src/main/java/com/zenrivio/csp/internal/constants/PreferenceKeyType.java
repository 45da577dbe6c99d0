/*
 * Maps each preference key constant to the text stored under it, and toString returns that text,
 * so a constant can be used wherever the key string is needed.
 */
package com.zenrivio.csp.internal.constants;

/**
 * CSPPreferenceKeyTypes
 */
public enum PreferenceKeyType {

    KEY_SDK_VERSION("SDKVersion"), KEY_FIRST_DATA_COLLECTION_TRIGGER_CALL("firstdatacollectiontriggercall"), KEY_DEVICE_ID("deviceid"),
    KEY_COOKIE_STORE("csp.cookies.storage"), KEY_BAIDU_ID("baidu.id"), KEY_HARDWARE_GUID("hardware.guid"),
    KEY_SOFTWARE_GUID("software.guid"), KEY_LIFECYCLE_EVENT_UPLOADED("lifecycle.event.uploaded"),
    KEY_ENCRYPTION_ENABLED("encryption.enabled"), KEY_BACKUP_CD("info.backup");


    String preferenceKey;

    /**
     * @param preferenceKey
     *            The preference key is the value of the enum.
     */
    PreferenceKeyType(final String preferenceKey) {
        this.preferenceKey = preferenceKey;
    }

    /**
     * @see java.lang.Enum#toString()
     */
    @Override
    public String toString() {
        // Returns the stored key instead of the constant name, so KEY_DEVICE_ID prints as
        // deviceid.
        return preferenceKey;
    }

}
