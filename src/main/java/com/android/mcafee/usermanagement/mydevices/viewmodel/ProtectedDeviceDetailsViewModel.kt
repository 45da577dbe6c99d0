package com.android.mcafee.usermanagement.mydevices.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import javax.inject.Inject

/**
 * ViewModel for the protected device details screen.
 */
class ProtectedDeviceDetailsViewModel @Inject
/**
 * Holds no state; exists so the details screen can obtain a ViewModel through the factory.
 */
constructor(application: Application) : AndroidViewModel(application) {}
