/*
 * Builds the option list for a profile field's bottom sheet and logs a matching analytics screen
 * event. getPdcProfileDetailMoreOptionsItemsData picks a branch by field type and publishes the
 * event. It then adds an edit option and, when asked and the type allows it, a remove option. Each
 * option is tagged with an integer id from PdcDetailsMoreOptionsItemId. Labels are resolved from
 * the application's resources at call time, so the list holds final text. Unhandled field types
 * give an empty list and no event.
 */
package com.zenrivio.pdc.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupScreenAnalytics
import com.zenrivio.pdc.ui.model.PDCMoreOptionsModel
import com.zenrivio.pdc.ui.model.ProfileFieldType
import java.util.ArrayList
import javax.inject.Inject

class PDCMoreOptionsViewModel @Inject constructor(
            application: Application, mStateManager: AppStateManager) :
    AndroidViewModel(application) {

    companion object {
        private const val DEBUG_TAG                 = "pdcui.options.VM"
    }

    /**
     * Resources come from the Application held by AndroidViewModel, so the view model keeps no
     * Activity reference.
     */
    private fun getContext() = getApplication<Application>()

    /**
     * Mutable public property initialised from the injected constructor argument.
     */
    var mStateManager: AppStateManager = mStateManager


    /**
     * Only the integer itemId goes into PDCMoreOptionsModel, so code reading a chosen option
     * compares against these values: edit is 1, remove is 2.
     */
    enum class PdcDetailsMoreOptionsItemId(val itemId : Int) {
        EDIT(1),
        REMOVE(2)
    }

    // publishes the "modify" bottom sheet event for the given field
    private fun publishModifyAnalytics(screenDetails: String) {
        // The argument becomes the suffix of screenName, while screenDetails in the event is
        // always the literal "details". For example, "location" gives screenName
        // "personal_data_cleanup_modify_location".
        PersonalDataCleanupScreenAnalytics(
            category = "personal_data_cleanup",
            screenType = "bottom_sheet",
            screenDetails = "details",
            screenName = "personal_data_cleanup_modify_$screenDetails"
        ).publish()
    }

    /**
     *  get target all the text data items to show for the specified field Type.
     */
    fun getPdcProfileDetailMoreOptionsItemsData(fieldType: ProfileFieldType, includeRemove: Boolean) : ArrayList<PDCMoreOptionsModel> {
        McLog.d(DEBUG_TAG, "getPdcProfileDetailMoreOptionsItemsData: type:${fieldType}, incRemove:${includeRemove}")

        val list = arrayListOf<PDCMoreOptionsModel>()
        // Strings are looked up now, so a configuration change after the list is built does not
        // update its labels.
        val res  = getContext().resources

        // what type are we fielding?
        when (fieldType) {
            // Location?
            ProfileFieldType.LOCATIONS -> {

                // The event fires on every call for a handled type, before any item is added.
                publishModifyAnalytics("location")

                // Edit is always added first, so it sits at index 0 and any remove option at index
                // 1. LOCATIONS with includeRemove true gives [1, 2]; with false it gives [1].
                list.add(PDCMoreOptionsModel(PdcDetailsMoreOptionsItemId.EDIT.itemId,
                                                   R.drawable.ic_pdc_options_edit,
                                                   res.getString(R.string.pdc_details_more_options_edit_location)))

                if (includeRemove) {
                    // Remove entries pass a fourth argument, a red colour resource, that edit
                    // entries leave out.
                    list.add(PDCMoreOptionsModel(PdcDetailsMoreOptionsItemId.REMOVE.itemId,
                                                       R.drawable.ic_pdc_options_delete,
                                                       res.getString(R.string.pdc_details_more_options_remove_location),
                                                       R.color.mcafee_brand_red))
                }

            }
            // dob?
            ProfileFieldType.DOB -> {

                // Date of birth ignores includeRemove, so this branch always returns exactly one
                // edit option.
                publishModifyAnalytics("date_of_birth")

                list.add(PDCMoreOptionsModel(PdcDetailsMoreOptionsItemId.EDIT.itemId,
                                                   R.drawable.ic_pdc_options_edit,
                                                   res.getString(R.string.pdc_details_more_options_edit_dob)))

            }
            // names?
            ProfileFieldType.NAMES -> {

                publishModifyAnalytics("name")

                list.add(PDCMoreOptionsModel(PdcDetailsMoreOptionsItemId.EDIT.itemId,
                                                   R.drawable.ic_pdc_options_edit,
                                                   res.getString(R.string.pdc_details_more_options_edit_name)))

                if (includeRemove) {
                    list.add(PDCMoreOptionsModel(PdcDetailsMoreOptionsItemId.REMOVE.itemId,
                                                       R.drawable.ic_pdc_options_delete,
                                                       res.getString(R.string.pdc_details_more_options_remove_name),
                                                       R.color.mcafee_brand_red))
                }

            }
            // Email follows the same edit-then-optional-remove pattern as locations and names,
            // with the "email" event suffix.
            ProfileFieldType.EMAIL_ADDRESSES-> {

                publishModifyAnalytics("email")

                list.add(PDCMoreOptionsModel(PdcDetailsMoreOptionsItemId.EDIT.itemId,
                                                   R.drawable.ic_pdc_options_edit,
                                                   res.getString(R.string.pdc_details_more_options_edit_email)))

                if (includeRemove) {
                    list.add(PDCMoreOptionsModel(PdcDetailsMoreOptionsItemId.REMOVE.itemId,
                                                       R.drawable.ic_pdc_options_delete,
                                                       res.getString(R.string.pdc_details_more_options_remove_email),
                                                       R.color.mcafee_brand_red))
                }
            }
            // Phone numbers use the same pattern, with the "phone" event suffix and phone-specific
            // labels.
            ProfileFieldType.PHONE_NUMBERS-> {

                publishModifyAnalytics("phone")

                list.add(PDCMoreOptionsModel(PdcDetailsMoreOptionsItemId.EDIT.itemId,
                                                   R.drawable.ic_pdc_options_edit,
                                                   res.getString(R.string.pdc_details_more_options_edit_phone_number)))

                if (includeRemove) {
                    list.add(PDCMoreOptionsModel(PdcDetailsMoreOptionsItemId.REMOVE.itemId,
                                                       R.drawable.ic_pdc_options_delete,
                                                       res.getString(R.string.pdc_details_more_options_remove_phone_number),
                                                       R.color.mcafee_brand_red))
                }
            }
            else -> {
                // nothing here...
            }
        }
        // For field types outside the five handled ones, the list is empty and no analytics event
        // has been sent.
        return list
    }

}
