/*
 * Fills each breach-history record in place with its asset's value, masked flag and label,
 * matching the asset by public id. It then counts the records into unresolved and resolved totals.
 * getValueByAssetType picks which field of the asset's value to read from the record's asset type
 * string.
 */
package com.zenrivio.dws.util

import com.zenrivio.android.debug.McLog
import com.zenrivio.dws.data.IdentityBreach
import com.zenrivio.dws.einstein.data.Asset
import com.zenrivio.dws.einstein.data.AssetType
import com.zenrivio.dws.einstein.data.breachhistory.BreachInfo

/**
 * AccountBreachDataUtil
 */
object AccountBreachDataUtil {

    /**
     * it returns value based on asset type
     *
     * @param assetType
     * @param asset
     *
     * @return asset value
     */
    private fun getValueByAssetType(assetType: String?, asset: Asset?): String? {
        // A null type is looked up as an empty string. Unmatched types return "". Matched types
        // return null when the asset is missing, which the caller turns into "".
        return when (AssetType.getAssetType(assetType ?: "")) {
            AssetType.EMAIL -> {
                asset?.value?.email
            }
            AssetType.PHONE -> {
                asset?.value?.phone
            }
            AssetType.PASSPORT -> {
                asset?.value?.passport
            }
            AssetType.DRIVER_LICENSE -> {
                asset?.value?.driver_lic
            }
            AssetType.TAX_ID -> {
                asset?.value?.taxID
            }
            AssetType.BANK_ACCOUNT -> {
                asset?.value?.bankAccount
            }
            AssetType.CREDIT_CARD -> {
                asset?.value?.lastFour
            }
            AssetType.USER_NAME -> {
                asset?.value?.userName
            }
            AssetType.NATIONAL_ID -> {
                asset?.value?.nationalId
            }
            AssetType.SSN -> {
                asset?.value?.ssn
            }
            AssetType.DATE_OF_BIRTH -> {
                asset?.value?.dob
            }
            AssetType.HEALTH_ID -> {
                asset?.value?.healthId
            }
            else -> ""
        }
    }

    /**
     * it returns breach history as IdentityBreach and updated BreachInfo object
     *
     * @param assetsList
     * @param breachInfoList
     *
     * @return Pair(identityBreach, updatedBreachlist)
     */
    fun getBreachInfo(
        assetsList: List<Asset>,
        breachInfoList: ArrayList<BreachInfo>
    ): Pair<IdentityBreach, ArrayList<BreachInfo>> {
        var totalResolvedBreaches = 0
        // The map is keyed by publicId; if two assets share an id, toMap keeps the later one.
        val assetMapList = assetsList.map { it.publicId to it }.toMap()


        // Empty input returns a default IdentityBreach with a new empty list instead of the list
        // passed in.
        if (breachInfoList.isEmpty()) {
            return Pair(IdentityBreach(), ArrayList())
        }

        breachInfoList.forEach {
            try {
                // A record whose assetPublicId matches no asset gets an empty value, an empty
                // label and isMasked false.
                it.assetValue =
                    getValueByAssetType(it.assetType, assetMapList[it.assetPublicId]) ?: ""
                it.isMasked = assetMapList[it.assetPublicId]?.meta?.masked ?: false
                it.assetLabel = assetMapList[it.assetPublicId]?.label ?: ""

                // Only remediationStatus 2 adds to the resolved total.
                if (it.remediationStatus == 2) {
                    ++totalResolvedBreaches
                }
            } catch (e: Exception) {
                McLog.d(TAG, "Error while mapping Breach History & Asset Data:\n ${e.stackTrace}")
            }
        }

        // Unresolved is the list size minus resolved; for example, 5 records with 2 resolved give
        // IdentityBreach(3, 2). The same mutated list is returned.
        return Pair(
            IdentityBreach(
                breachInfoList.size - totalResolvedBreaches,
                totalResolvedBreaches
            ), breachInfoList
        )
    }

    private const val TAG = "AccountBreachDataUtil"
}
