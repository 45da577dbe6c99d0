/*
 * Builds the FAQ and more-options lists for the PDC screens from string and drawable resources.
 * Each builder first calls pdcRemediationOn, which reads the cached user profile through
 * PDCManager, and picks full-service text or drops items when that returns true. Every call builds
 * a new ArrayList, so a caller may keep or change the list it gets without affecting later calls.
 * mStateManager is stored but not read by this class.
 */
package com.zenrivio.pdc.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.model.PDCFaqModel
import com.zenrivio.pdc.ui.model.PDCMoreOptionsModel
import com.zenrivio.pdc.ui.model.PDCSubscriptionType
import com.zenrivio.sdk.pdc.PDCManager
import javax.inject.Inject

class PDCFrequentlyQuestionsViewModel @Inject constructor(application: Application,
                                                          private val mPDCManager: PDCManager,
                                                          var mStateManager: AppStateManager) : AndroidViewModel(application)  {
    companion object {
        const val TAG = "PDCFrequentlyQuestionsViewModel"

        /**
         * Ids that getPdcMoreOptionsItemsData puts into each PDCMoreOptionsModel, so a click
         * handler can tell which option was chosen.
         */
        const val PDC_SCAN_AGAIN = 1
        const val PDC_ADD_MORE_INFO = 2
        const val PDC_FAQ = 3
    }
    /**
     * Returns nine entries in a fixed order, each a title and a description read from resources;
     * the count never changes, but when remediation is on five descriptions and two titles switch
     * to their full-service strings.
     */
    fun getPdcFaqItemsData(): ArrayList<PDCFaqModel> {
        // Read once, so every entry in one list follows the same answer even if the cached profile
        // changes while the list is built.
        val isPDCRemediationOn = pdcRemediationOn()
        val pdcFaqItems: ArrayList<PDCFaqModel> = ArrayList()
        pdcFaqItems.add(PDCFaqModel(getApplication<Application>().resources.getString(R.string.pdc_faq_data_info_title),
            if (isPDCRemediationOn)
            {getApplication<Application>().resources.getString(R.string.pdc_faq_data_info_desc_full_service)}
            else
            {getApplication<Application>().resources.getString(R.string.pdc_faq_data_info_desc)}))

        pdcFaqItems.add(PDCFaqModel(getApplication<Application>().resources.getString(R.string.pdc_faq_whats_data_brocker_site_title),
            getApplication<Application>().resources.getString(R.string.pdc_faq_whats_data_brocker_site_title_desc)))

        pdcFaqItems.add(PDCFaqModel(getApplication<Application>().resources.getString(R.string.pdc_faq_data_collection_info_title),
            getApplication<Application>().resources.getString(R.string.pdc_faq_data_remove_only_broker)))

        pdcFaqItems.add(PDCFaqModel(getApplication<Application>().resources.getString(R.string.pdc_faq_mcafee_data_collection_title),
            if (isPDCRemediationOn){
                getApplication<Application>().resources.getString(R.string.pdc_faq_mcafee_data_collection_desc_full_service)}
                else{getApplication<Application>().resources.getString(R.string.pdc_faq_mcafee_data_collection_desc)}
            ))

        pdcFaqItems.add(PDCFaqModel(getApplication<Application>().resources.getString(R.string.pdc_faq_mcafee_data_broker_site_title),
        getApplication<Application>().resources.getString(R.string.pdc_faq_mcafee_data_broker_site_desc)))

        // This entry switches both its title and its description, unlike the entries above it that
        // switch only the description.
        if (isPDCRemediationOn)
        {pdcFaqItems.add(PDCFaqModel(getApplication<Application>().resources.getString(R.string.pdc_faq_how_offen_scan_title_full_service),
        getApplication<Application>().resources.getString(R.string.pdc_faq_how_offen_scan_desc_full_service)))}
        else
        {pdcFaqItems.add(PDCFaqModel(getApplication<Application>().resources.getString(R.string.pdc_faq_how_offen_scan_title),
            getApplication<Application>().resources.getString(R.string.pdc_faq_how_offen_scan_desc)))}


        pdcFaqItems.add(PDCFaqModel(getApplication<Application>().resources.getString(R.string.pdc_faq_why_some_other_info_in_scan_result_title),
        getApplication<Application>().resources.getString(R.string.pdc_faq_why_some_other_info_in_scan_result_desc)))

        // Same pattern as the scan-frequency entry: title and description both come from the
        // full-service pair when remediation is on.
        if (isPDCRemediationOn)
        {pdcFaqItems.add(PDCFaqModel(getApplication<Application>().resources.getString(R.string.pdc_faq_how_long_it_take_to_remove_data_title_full_service),
        getApplication<Application>().resources.getString(R.string.pdc_faq_how_long_it_take_to_remove_data_desc_full_service)))}
        else
        {pdcFaqItems.add(PDCFaqModel(getApplication<Application>().resources.getString(R.string.pdc_faq_how_long_it_take_to_remove_data_title),
            getApplication<Application>().resources.getString(R.string.pdc_faq_how_long_it_take_to_remove_data_desc)))}

        pdcFaqItems.add(PDCFaqModel(getApplication<Application>().resources.getString(R.string.pdc_faq_why_profile_removed_result_in_scaned_result_title),
            if (isPDCRemediationOn){
                getApplication<Application>().resources.getString(R.string.pdc_faq_why_profile_removed_result_in_scaned_result_desc_full_service)}
            else {getApplication<Application>().resources.getString(R.string.pdc_faq_why_profile_removed_result_in_scaned_result_desc)}
        ))
        return pdcFaqItems
    }

    /**
     * Example: remediation off with isFromHomePage true gives scan again, add more info, then FAQ;
     * remediation on with isFromHomePage false gives FAQ alone. FAQ is always present and always
     * last.
     */
    fun getPdcMoreOptionsItemsData(isFromHomePage: Boolean): ArrayList<PDCMoreOptionsModel>{
        val isPDCRemediationOn = pdcRemediationOn()
        val pdcMoreOptionsItems: ArrayList<PDCMoreOptionsModel> = ArrayList()

        // Scan again is offered only when auto remediation is off.
        if ( !isPDCRemediationOn )
        {
            pdcMoreOptionsItems.add(PDCMoreOptionsModel(PDC_SCAN_AGAIN, R.drawable.ic_pdc_scan_again_icon,
                getApplication<Application>().resources.getString(R.string.pdc_more_options_scan_again)
            ))
        }
        // Add more info appears only when the caller says the list is opened from the home page.
        if ( isFromHomePage ) {
            pdcMoreOptionsItems.add(PDCMoreOptionsModel(
                PDC_ADD_MORE_INFO, R.drawable.ic_pdc_add_more_info,
                getApplication<Application>().resources.getString(R.string.pdc_options_add_more_info)
            )
            )
        }
        pdcMoreOptionsItems.add(PDCMoreOptionsModel(PDC_FAQ, R.drawable.ic_pdc_faq_icon,
            getApplication<Application>().resources.getString(R.string.pdc_more_options_faq_text)))

        return pdcMoreOptionsItems
    }

    /**
     * Returns false when no profile is cached; a null subscription type is passed as an empty
     * string, and PDCSubscriptionType.pdfAutoRemediationOn then decides the result.
     */
    fun pdcRemediationOn() : Boolean {
        val pdcProfile = mPDCManager.userProfileService.cachedProfile
        return if ( pdcProfile != null )
                PDCSubscriptionType.pdfAutoRemediationOn(pdcProfile.subscriptionType?: "")
        else
            false
    }

}
