package com.zenrivio.parental.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.parental.networkservice.ParentalControlsService
import com.zenrivio.parental.networkservice.model.SendInvitationRequest
import javax.inject.Inject

class ChildSetUpViewModel @Inject constructor(application: Application, private val mStateManager: AppStateManager, private val parentalControlsService: ParentalControlsService) : AndroidViewModel(application) {


    private val invitationResult = MutableLiveData<String>()
    fun getLiveData():MutableLiveData<String> {
        return invitationResult
    }

    /**
     * The request records the invite as sent by email for a "Child", tied to the stored user and
     * subscription ids.
     */
    fun sendInvitationToUser(name: String, email: String, dob: String): LiveData<String> {
        val sendInvitationRequest = SendInvitationRequest(mStateManager.userRefId, "email", email, "SENT", "Child", name, dob, mStateManager.subRefId)
        // Resets observers to an empty string at once, before the request starts, so the real
        // result the service posts later on this same LiveData comes after it.
        invitationResult.value = ""
        parentalControlsService.sendInvitationService(sendInvitationRequest, invitationResult)
        return invitationResult
    }

}
