/*
 * Handles the first asset response for ActionGetAssetBackground by setting two flags in its
 * appStateManager. The first flag is DWS enrollment, set when any asset is owner-validated. The
 * second is primary-email OTP status, set when a validated email asset matches the stored email.
 * Both flags are written only when the action's assetType is null or EMAIL. The scope is then
 * cancelled on every path.
 */
package com.zenrivio.dws.action

import com.zenrivio.dws.einstein.data.APIResponse
import com.zenrivio.dws.einstein.data.AssetResponse
import com.zenrivio.dws.einstein.data.AssetType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

internal class AssetResponseCollector(
    private val background: ActionGetAssetBackground,
    private val scope: CoroutineScope
) :
    FlowCollector<APIResponse<AssetResponse>> {
    override suspend fun emit(value: APIResponse<AssetResponse>) {
        handleAssetResponse(value)
    }

    internal suspend fun handleAssetResponse(response: APIResponse<AssetResponse>) {
        // Other asset types leave both flags unchanged.
        if (background.assetType != null && background.assetType != AssetType.EMAIL) {
            scope.cancel()
            return
        }

        // get the list of verified emails
        val verifiedEmails = response.data?.assets?.filter {
            // A null ownerValidated counts as not validated.
            it.meta.ownerValidated == true
        }
        // Update enrollment status
        background.appStateManager.isUserEnrolledForDWS = !verifiedEmails.isNullOrEmpty()
        // Get the email assets matching the user's primary email
        val verifiedEmailAssets = response.data?.assets?.filter {
            it.meta.type.equals(AssetType.EMAIL.value, ignoreCase = true) && it.meta.ownerValidated == true
        }?.filter { asset ->
            val email = asset.value?.email ?: ""
            email.equals(background.appStateManager.email, ignoreCase = true)
        }
        // Update the primary email OTP status
        background.appStateManager.isPrimaryEmailOTPVerifiedDone = !verifiedEmailAssets.isNullOrEmpty()
        // Cancelling ends the collection, which would otherwise wait forever on the StateFlow.
        scope.cancel()
    }
}
