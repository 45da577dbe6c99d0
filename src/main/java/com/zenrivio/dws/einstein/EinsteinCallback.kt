/*
 * Groups the listener interfaces that report repository results back to callers. Each one pairs an
 * onSuccess carrying its result with an onFailure whose code and message both default to empty
 * strings, so onFailure() can be called with no arguments. Most success payloads are nullable
 * response objects, but BreachCountCallback receives a plain Int and RemediationCallback a
 * Boolean.
 */
package com.zenrivio.dws.einstein

import com.zenrivio.dws.einstein.data.Asset
import com.zenrivio.dws.einstein.data.AssetLimitResponse
import com.zenrivio.dws.einstein.data.AssetResponse
import com.zenrivio.dws.einstein.data.BreachDetailResponse
import com.zenrivio.dws.einstein.data.RequestOTPResponse
import com.zenrivio.dws.einstein.data.breachhistory.BreachHistoryResponse

interface EinsteinCallback {

    interface AccountBreachCallback {
        fun onSuccess(breachHistory: BreachHistoryResponse?)
        fun onFailure(code: String = "", message: String = "")
    }

    interface AssetCallBack {
        fun onSuccess(assetResponse: Asset?)
        fun onFailure(code: String = "", message: String = "")
    }

    interface GetAssetCallBack {
        fun onSuccess(assetResponse: AssetResponse?)
        fun onFailure(code: String = "", message: String = "")
    }

    /**
     * This has the same signatures as RequestOTPCallBack. It is a separate type so that resendOTP
     * and the two OTP-request methods each take their own listener.
     */
    interface ReSendOTPCallBack {
        fun onSuccess(assetResponse: RequestOTPResponse?)
        fun onFailure(code: String = "", message: String = "")
    }

    interface RequestOTPCallBack {
        fun onSuccess(assetResponse: RequestOTPResponse?)
        fun onFailure(code: String = "", message: String = "")
    }

    interface AssetLimitCallBack {
        fun onSuccess(assetLimitResponse: AssetLimitResponse?)
        fun onFailure(code: String = "", message: String = "")
    }

    interface BreachCountCallback {
        fun onSuccess(breachCount: Int)
        fun onFailure(code: String = "", message: String = "")
    }

    interface BreachDetailCallback {
        fun onSuccess(breachDetail: BreachDetailResponse?)
        fun onFailure(code: String = "", message: String = "")
    }

    /**
     * Reports success only as a Boolean flag rather than as a response object.
     */
    interface RemediationCallback {
        fun onSuccess(remediated: Boolean)
        fun onFailure(code: String = "", message: String = "")
    }
}
