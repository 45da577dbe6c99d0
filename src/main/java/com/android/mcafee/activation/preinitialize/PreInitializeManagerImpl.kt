/*
 * Seeds the legal document versions and URLs and the affiliate id on first run, then announces
 * success. preInitialize reads a ResponseModel from prepare.json and writes defaults into the
 * shared ModuleStateManager. It then writes any EULA or PRIVACYPOLICY entries over those defaults
 * and stores the affiliate id resolved from the install referrer. A blank eulaVersion in the state
 * manager marks the work as not yet done, so later calls only publish PreInitializeSuccess.
 */
package com.android.mcafee.activation.preinitialize

import android.content.Context
import com.android.mcafee.activation.initialize.utils.GAInstallReferrerParser
import com.android.mcafee.activation.preinitialize.cloudservice.Legal_info
import com.android.mcafee.activation.preinitialize.cloudservice.Legal_response
import com.android.mcafee.activation.preinitialize.cloudservice.ResponseModel
import com.android.mcafee.activation.preinitialize.event.PreInitializeSuccess
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.activation.storage.ModuleStateManager
import com.android.mcafee.common.event.EventAddToLedger
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.JSONUtil
import com.zenrivio.android.debug.McLog

class PreInitializeManagerImpl(
    private val mContext: Context,
    private val externalDataProvider: ExternalDataProvider,
    var mStateManager: ModuleStateManager
) : PreInitializeManager {
    companion object {
        private val tag: String = PreInitializeManagerImpl::class.java.simpleName
    }

    private fun getDefaultAffId(): String = externalDataProvider.getDefualtAffId()

    /**
     * Takes the first URL entry whatever its key; an empty legal_url list throws
     * IndexOutOfBoundsException.
     */
    private fun getLicenseUrl(legalResponse: Legal_response): String = legalResponse.legal_url[0].value

    // Affiliate id from a non-organic install referrer; the data migration flow keeps the stored one
    private fun resolveAffId(): String? {
        val installRef: AppStateManager.GAReferrerDetail? = externalDataProvider.getGAInstallReferrerDetail()
        var utmAffId: String? = null
        if (installRef != null && installRef.installReferrer.length > 0) {
            val referrerParser = GAInstallReferrerParser(installRef.installReferrer)
            if (referrerParser.isOrganicInstall.not()) {
                // A missing or empty affid yields null, so applyAffId later falls back to the
                // default.
                utmAffId = referrerParser.utmContentMap.get("affid").let {
                    if (it != null && it.isNotEmpty()) {
                        it
                    } else {
                        null
                    }
                }
            }
        }

        // Example: a non-organic referrer with affid 123 gives "123", but in the data migration
        // flow the stored affiliate id is returned instead.
        return if (externalDataProvider.isDataMigrationFlow()) {
            externalDataProvider.getAffId().toString()
        } else  {
            utmAffId
        }

    }

    private fun storeLegalInfo(legalInfo: List<Legal_info>) {
        // Defaults go in first so eulaVersion ends up non-blank even when the JSON has no EULA
        // entry; matching entries then overwrite them.
        applyDefaultLegalVersions()
        legalInfo.forEach { legalInfoItem ->
            processLegalInfo(legalInfoItem)
        }
    }

    private fun applyDefaultLegalVersions() {
        if (mStateManager.eulaVersion.isBlank()) {
            mStateManager.apply {
                eulaVersion = defaultEulaVersion
                eulaLicenseURL = defalutEulaLicenseUrl
                privacyVersion = defaultPrivacyVersion
                eulaPrivacyURL = defaultEulaPrivacyUrl
            }
        }
    }

    private fun applyAffId(utmAffId: String?) {
        // A null from resolveAffId stores the default affiliate id.
        externalDataProvider.setAffId(utmAffId ?: getDefaultAffId())
    }

    private fun processLegalInfo(legalInfoItem: Legal_info) {
        McLog.d(tag, legalInfoItem.key)
        McLog.d(tag, "legal_content = " + legalInfoItem.legal_response.legal_content)
        McLog.d(tag, "license url = " + getLicenseUrl(legalInfoItem.legal_response))
        // Other keys are ignored; a later entry with the same key overwrites an earlier one.
        when (legalInfoItem.key) {
            "EULA" -> {
                val licenseUrl = getLicenseUrl(legalInfoItem.legal_response)
                mStateManager.apply {
                    eulaVersion = legalInfoItem.legal_response.legal_version
                    eulaLicenseURL = licenseUrl
                }
            }
            "PRIVACYPOLICY" -> {
                val licenseUrl = getLicenseUrl(legalInfoItem.legal_response)
                mStateManager.apply {
                    privacyVersion = legalInfoItem.legal_response.legal_version
                    eulaPrivacyURL = licenseUrl
                }
            }
            else -> {}
        }
    }

    override fun preInitialize() {
        // This blank check gates the one-time setup, and storeLegalInfo makes eulaVersion
        // non-blank, so the file is read again only if an earlier run failed before that point.
        if (mStateManager.eulaVersion.isBlank()) {
            val responseModel = JSONUtil.readJsonFromFile(
                mContext,
                "prepare.json",
                ResponseModel::class.java
            )
            val legalInfo = responseModel.legal_info
            McLog.d(tag, "json from file - $legalInfo")
            storeLegalInfo(legalInfo)
            // The affiliate id is written only on this first-run path.
            applyAffId(resolveAffId())
            PreInitializeSuccess().publish()
            // The ledger entry is recorded only on the first run, while PreInitializeSuccess is
            // published in both branches.
            EventAddToLedger("preinitialize_successful").publish()

        } else {
            PreInitializeSuccess().publish()
        }
    }
}
