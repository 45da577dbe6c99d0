package com.android.mcafee.identity.ui.fragments

import com.android.mcafee.widget.BaseBottomSheetDialogFragment

/**
 * Bottom sheet fragment for Phone Number Verification.
 */
class PhoneNumberVerificationBottomSheet : BaseBottomSheetDialogFragment()
