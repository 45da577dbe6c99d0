/*
 * Runs the system VPN consent flow. onCreate asks VpnService.prepare for a consent intent and
 * starts it for a result. onActivityResult then reports OK or CANCELED to the ResultReceiver that
 * came in the launch intent, and finishes. Analytics steps are recorded at start and for each
 * outcome. Callers open this activity through startVpnPermissionActivity, which launches it in a
 * new task.
 */
package com.lanrinor.sdk.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.os.ResultReceiver
import com.lanrinor.sdk.analytics.PolarAnalyticsController
import com.lanrinor.sdk.client.TBLog

/** Activity without a layout that asks for the VPN permission and reports the result. */
class VpnPermissionActivity : Activity() {

    override fun finish() {
        super.finish()
        // Disable the close animation of this Activity by making it 0 (empty).
        overridePendingTransition(0, 0)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PolarAnalyticsController.endOfSdkStep()
        // VpnService.prepare returns null when consent already exists, and in that case no consent
        // request is launched.
        prepareVpnService(this)?.let { intent ->
            startActivityForResult(intent, REQUEST_CODE_PREPARE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val resultReceiver = intent.getParcelableExtra<ResultReceiver>(KEY_RECEIVER)

        if (resultReceiver != null) {
            // Any other request code, or a dismissed dialog, is reported as RESULT_CANCELED.
            if (requestCode == REQUEST_CODE_PREPARE && resultCode == RESULT_OK) {
                PolarAnalyticsController.endOfUserAuthorizationStep(true)
                resultReceiver.send(RESULT_OK, Bundle())
            } else {
                PolarAnalyticsController.endOfUserAuthorizationStep(false)
                resultReceiver.send(RESULT_CANCELED, Bundle())
            }
        } else {
            // A missing receiver still counts as a failed authorization step for analytics.
            PolarAnalyticsController.endOfUserAuthorizationStep(false)
            TBLog.e(TAG, "ResultReceiver is null, thus no Activity result can be sent.")
        }

        // Reached on success, on cancel and when no receiver was passed.
        finish()
    }

    companion object {
        private const val TAG = "VpnPermissionActivity"
        private const val REQUEST_CODE_PREPARE = 7824
        private const val KEY_RECEIVER = "KEY_RECEIVER"

        fun prepareVpnService(context: Context): Intent? {
            return VpnService.prepare(context)
        }

        /** Opens the permission activity so the user can authorize VPN connections. */
        fun startVpnPermissionActivity(context: Context, permissionReceiver: PermissionResultReceiver?) {
            // The receiver travels as a Parcelable extra. FLAG_ACTIVITY_NEW_TASK lets a
            // non-activity Context start this activity.
            context.startActivity(
                Intent(context, VpnPermissionActivity::class.java).putExtra(KEY_RECEIVER, permissionReceiver)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }
    }
}
