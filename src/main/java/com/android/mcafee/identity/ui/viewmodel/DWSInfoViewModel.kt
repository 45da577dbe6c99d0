/*
 * ViewModel for the DWS info screen that exposes enrollment, privacy and onboarding flags from
 * AppStateManager and builds the carousel pages. getDwsInfoData joins five parallel string arrays
 * and one typed array of drawables by index into one CarouselViewData per title. The titles array
 * sets the page count, so the other arrays are read at the same indices.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.app.Application
import android.content.Context
import android.content.res.TypedArray
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.identity.R
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

class DWSInfoViewModel @Inject constructor(
    application: Application,
    mStateManager: AppStateManager
) : AndroidViewModel(application) {

    var mStateManager: AppStateManager = mStateManager

    fun getUserEmail(): String {
        return try {
            mStateManager.email
        } catch (e: Exception) {
            ""
        }
    }

    fun isEnrollmentCompleted(): Boolean {
        return mStateManager.isUserEnrolledForDWS
    }

    fun isUserAcceptedPrivacyDisclosure(): Boolean {
        return mStateManager.isUserAcceptedPrivacyDisclosure
    }

    fun setOnBoardingStatus(onBoardingStatus: Boolean) {
        mStateManager.onBoardingStatus = onBoardingStatus
    }

    fun setBreachLearnMoreSeen(learnMoreSeen: Boolean) {
        mStateManager.breachLearnMoreCardSeen = learnMoreSeen
    }

    fun getDwsInfoData(context: Context): List<CarouselViewData> {
        val dws_info_titles = context.resources.getStringArray(R.array.dws_info_title_array)
        val dws_info_desc1 = context.resources.getStringArray(R.array.dws_info_desc1_array)
        val dws_info_desc2 = context.resources.getStringArray(R.array.dws_info_desc2_array)
        val dws_info_desc3 = context.resources.getStringArray(R.array.dws_info_desc3_array)
        val dws_info_btn_text = context.resources.getStringArray(R.array.dws_info_btn_text_array)
        // The loop runs over the titles' indices, so each desc, button and image array needs at
        // least as many entries as the titles array, or the indexing below throws.
        val arrayList = ArrayList<CarouselViewData>(dws_info_titles.size)
        // A TypedArray holds resources until recycle() is called after the loop.
        val images: TypedArray = context.resources.obtainTypedArray(R.array.dws_info_bg);
        for (index in dws_info_titles.indices) {
            // Page index 2 takes the third entry of each array; getResourceId falls back to
            // illo0040 when the image entry at that index holds no resource id.
            val data = CarouselViewData(
                dws_info_titles[index],
                dws_info_desc1[index],
                dws_info_desc2[index],
                dws_info_desc3[index],
                dws_info_btn_text[index],
                images.getResourceId(index, R.drawable.illo0040)
            )
            arrayList.add(data)
        }
        images.recycle()
        return arrayList
    }

    /**
     * One carousel page, with fields in the same order as the arrays read in getDwsInfoData; dwsc2
     * holds the entry from the desc2 array.
     */
    data class CarouselViewData(
        val title: String,
        val desc1: String,
        val dwsc2: String,
        val desc3: String,
        val btnText: String,
        val resource: Int
    )
}
