/*
 * One-shot observer that turns a response Bundle into PlanDetails for one product id. A status
 * equal to the success value leads to the parcelled PFResponse being converted by
 * PlanDataUtil.getPurchaseDetail. Any other status posts null. Either way it detaches itself from
 * the response LiveData after the first emission.
 */
package com.zenrivio.billingui.viewmodel

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.android.mcafee.purchase.PlanDataUtil
import com.android.mcafee.purchase.data.PFResponse
import com.android.mcafee.purchase.data.PlanDetails

internal class PlanDetailsViewModelOldPlanDetailsObserver(
        private val productId: String,
        private val planDetailsLiveData: MutableLiveData<PlanDetails?>,
        private val responseLiveData: MutableLiveData<Bundle>
) : Observer<Bundle> {
    override fun onChanged(bundle: Bundle) {
        // A missing status falls back to the empty string, which never equals the success value
        // and so takes the null branch.
        val status = bundle.getString(PurchaseSuccessViewModel.STATUS, "")
        if (TextUtils.equals(status, PurchaseSuccessViewModel.EVENT_VALUE_SUCCESS)) {
            // A missing response parcel gives a null pfResponse, and getPurchaseDetail then
            // receives null for every field argument.
            val pfResponse = bundle.getParcelable<PFResponse>("response")
            val planDetails = PlanDataUtil.getPurchaseDetail(productId, pfResponse?.features,
                    pfResponse?.packageInfo,
                    pfResponse?.packageInfo?.pkgEntitledCount, pfResponse?.productSettings)
            planDetailsLiveData.postValue(planDetails)
        } else {
            planDetailsLiveData.postValue(null)
        }
        // Removing itself after one value means later postings to responseLiveData are ignored by
        // this observer.
        responseLiveData.removeObserver(this)
    }
}
