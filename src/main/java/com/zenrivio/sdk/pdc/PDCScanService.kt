package com.zenrivio.sdk.pdc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface PDCScanService {

    /**
     * Call this api to initiate a full Personal Data Check (PDC) scan for the authenticated customer.
     * @param listener [PDCScanListener] on success will return PDCScanResult
     * @param pdcOtherField [PDCManager.PDCOtherParams] to override auto fetch result or wait time
     */
    fun scan(listener: PDCScanListener,
             pdcOtherField: PDCManager.PDCOtherParams)

    /**
     * Get the latest state of an ongoing PDC scan.
     * @param listener [PDCGetScanResultListener] on success will return PDCGetScanResult
     * @param otherFields [PDCManager.PDCOtherParams] to override auto fetch result or wait time
     */
    fun getScanResult(
            listener: PDCGetScanResultListener,
            otherFields: PDCManager.PDCOtherParams
    )

    /**
     * Returns all the supported data brokers' public details.
     * @param listener [PDCGetDataBrokersListener] on success will return PDCDataBrokers
     * @param otherFields [PDCManager.PDCOtherParams] to override auto fetch result or wait time
     */
    fun getDataBrokers(listener: PDCGetDataBrokersListener,
                       otherFields: PDCManager.PDCOtherParams
    )

    /**
     * Returns the maximum allowed numerical value for each data point and how many
     * of them the user has already used
     * @param listener [PDCGetUserLimitListener] on success will return PDCAttributesLimit
     * @param otherFields [PDCManager.PDCOtherParams] to override auto fetch result or wait time
     */
    fun getUserDataLimit(listener: PDCGetUserLimitListener,
                         otherFields: PDCManager.PDCOtherParams
    )

    /**
     * Each listener adds a typed onSuccess to the shared PDCManager.PDCListener, so there is one
     * listener type for each call.
     */
    interface PDCScanListener : PDCManager.PDCListener {
        fun onSuccess(scanResult: PDCScanResult)
    }

    interface PDCGetScanResultListener : PDCManager.PDCListener {
        fun onSuccess(getScanResult: PDCGetScanResult)
    }

    interface PDCGetDataBrokersListener : PDCManager.PDCListener {
        fun onSuccess(dataBrokers: PDCDataBrokers)
    }

    interface PDCGetUserLimitListener : PDCManager.PDCListener {
        fun onSuccess(attributes: PDCAttributesLimit)
    }

    data class PDCScanResult(
            val id: String?,
            val customerId: String?,
            val enrollmentId: String?,
            val brokerCount: Int,
            val realtime: String?,
            val status: PDCScanStatus,
            val scanTimeRecord: PDCScanTimeRecord
    )

    data class PDCGetScanResult(
            val scanStatus: PDCScanStatus,
            val lastScan: String?,
            val nextScan: String?,
            val scanAggregation: PDCScanAggregation,
            val details: List<PDCScanDetails>
    )

    data class PDCScanTimeRecord(
            val createdAt: String?,
            val modifiedAt: String?,
            val startedAt: String?,
            val stoppedAt: String?
    )

    /**
     * Only this result type is Parcelable, so it can be put in an Android Bundle or Intent as it
     * stands. The other data classes here cannot.
     */
    @Parcelize
    data class PDCScanAggregation(
            val firstLastName: Int,
            val age: Int,
            val phoneNumber: Int,
            val familyInfo: Int,
            val emailAddresses: Int,
            val addresses: Int
    ) : Parcelable

    data class PDCScanCustomerDetail(
            val customerName: String?,
            val age: String?,
            val gender: String?
    )

    data class PDCScanComponent(
            val componentType: ComponentType,
            val data: List<String>
    ) {
        enum class ComponentType {
            NAME,
            AGE,
            DOB,
            ADDRESSES,
            RELATIVES,
            PHONE_NUMBERS,
            EMAIL_ADDRESSES,
            EMPLOYMENT,
            OCCUPATION,
            PROPERTY,
            EDUCATION
        }
    }

    data class PDCScanDetails(
            val brokerId: String,
            val scanId: String?,
            val createdAt: String,
            val status: PDCDetailStatus,
            val customerDetail: PDCScanCustomerDetail,
            val education: String?,
            val components: List<PDCScanComponent>
    )

    enum class PDCDetailStatus(val status: String) {
        REMOVED("removed"),
        NOT_REMOVED("not_removed"),
        OTHER("other");

        companion object {
            /**
             * values() is scanned in declaration order and the first case-insensitive match is
             * returned.
             */
            fun getDetailStatus(aStatus: String): PDCDetailStatus {
                for (status in values()) {
                    // The comparison ignores case, so "REMOVED" and "Removed" both map to REMOVED.
                    if (status.status.equals(aStatus, true)) {
                        return status
                    }
                }
                // Any string that matches no entry's status, ignoring case, maps to OTHER instead
                // of throwing. So a new server value such as "failed" is read as OTHER, and the
                // caller needs no null check.
                return OTHER
            }
        }
    }

    enum class PDCScanStatus(val status: String) {
        CREATED("created"),
        QUEUED("queued"),
        ACTIVE("active"),
        DONE("done"),
        OTHER("other");

        companion object {
            fun getScanStatus(aStatus: String): PDCScanStatus {
                for (status in values()) {
                    if (status.status.equals(aStatus, true)) {
                        return status
                    }
                }
                // Unknown values fall back to OTHER, just as in PDCDetailStatus. OTHER is the last
                // entry, so an exact "other" string also matches it in the loop.
                return OTHER
            }
        }
    }

    data class PDCDataBrokers(
            val dataBrokers: List<PDCDataBroker>
    )

    data class PDCDataBroker(
            val brokerId: String,
            val name: String,
            val url: String,
            val icon: String,
            val brokerType: BrokerType?
    )

    enum class BrokerType(val brokerTypeString: String) {
        SCAN_ONLY("Scan Only"),
        REMOVE_ONLY("Removal Only"),
        SCAN_AND_REMOVAL("Scan & Removal"),
        SCAN_AND_VERIFY("Scan & Verify");

        companion object {
            fun getBrokerType(aBrokerTypeString: String): BrokerType? {
                for (type in values()) {
                    // The match ignores case and must cover the whole text, including spaces and
                    // "&". For example "scan & removal" matches SCAN_AND_REMOVAL, but "Scan and
                    // Removal" does not.
                    if (type.brokerTypeString.equals(aBrokerTypeString, true)) {
                        return type
                    }
                }
                // Unlike the status lookups there is no fallback entry here, so an unmatched
                // string yields null. This is why PDCDataBroker.brokerType is nullable.
                return null
            }
        }
    }

    data class PDCAttributesLimit(
            val attributes: List<PDCAttributeLimit>
    )

    /**
     * used is the number of entries already taken for this attributeType, and maximum is the limit
     * allowed for it.
     */
    data class PDCAttributeLimit(
            val attributeType: AttributeType,
            val maximum: Int,
            val used: Int
    ) {
        enum class AttributeType {
            NAME,
            OTHER_NAMES,
            DOB,
            ADDRESSES,
            EMAIL_ADDRESSES,
            PHONE_NUMBERS
        }
    }

    /**
     * These cached values can be null, so read them only as a nullable result.
     */
    val cachedDataBrokers: PDCDataBrokers?

    val cachedUserDataLimit: PDCAttributesLimit?

    val cachedScanResult: PDCScanResult?

    val cachedGetScanResult: PDCGetScanResult?

    companion object {
        // This is a key in PDCOtherParams that overrides whether the result is fetched on its own
        // after scan.
        const val AUTO_FETCH_SCAN_RESULT_AFTER_SCAN = "auto_fetch_result"
        // This is a key in PDCOtherParams that overrides the wait time before the automatic fetch.
        // The value is counted in minutes.
        const val AUTO_FETCH_WAIT_TIME_IN_MINUTES = "auto_fetch_time_in_minutes"
        // This wait of 3 minutes is used when AUTO_FETCH_WAIT_TIME_IN_MINUTES is not given.
        const val AUTO_FETCH_WAIT_TIME_IN_MINUTES_DEFAULT = 3
    }
}
