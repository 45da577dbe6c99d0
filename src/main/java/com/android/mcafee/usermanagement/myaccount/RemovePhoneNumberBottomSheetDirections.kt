/*
 * Builds the navigation action that goes from the remove-phone-number bottom sheet to its
 * confirmation sheet. The action carries an optional phone number, which it puts into the argument
 * Bundle.
 */
package com.android.mcafee.usermanagement.myaccount

import android.`annotation`.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.android.mcafee.usermanagement.R

public class RemovePhoneNumberBottomSheetDirections private constructor() {
  private data class ActionRemovePhoneNumberBottomSheetToConfirmRemovePhoneNumberBottomSheet(
    public val PhoneNumber: String? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_removePhoneNumberBottomSheet_to_confirmRemovePhoneNumberBottomSheet

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The number goes under the key "Phone_number", and the destination must read that exact
        // key. A null number is still written into the Bundle, as a null value.
        result.putString("Phone_number", this.PhoneNumber)
        return result
      }
  }

  public companion object {
    public
        fun actionRemovePhoneNumberBottomSheetToConfirmRemovePhoneNumberBottomSheet(PhoneNumber: String? =
            null): NavDirections =
        ActionRemovePhoneNumberBottomSheetToConfirmRemovePhoneNumberBottomSheet(PhoneNumber)
  }

}
