/*
 * Holds the navigation arguments for the confirm-remove sheet: one optional phone number stored
 * under the key "Phone_number". toBundle and fromBundle, and toSavedStateHandle and
 * fromSavedStateHandle, are matching round trips that must use the same key. A missing key reads
 * back as null.
 */
package com.android.mcafee.usermanagement.myaccount

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class ConfirmRemovePhoneNumberBottomSheetArgs(
    val PhoneNumber: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key "Phone_number" differs in case from the property name; the write and read
        // methods only match because each uses this exact string.
        result.putString("Phone_number", this.PhoneNumber)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("Phone_number", this.PhoneNumber)
        return result
    }

    /**
     * Example output when no number was passed:
     * ConfirmRemovePhoneNumberBottomSheetArgs(PhoneNumber=null).
     */
    override fun toString(): String = buildString { 
         append("ConfirmRemovePhoneNumberBottomSheetArgs")
         append("(")
         append("PhoneNumber=")
         append(PhoneNumber)
         append(")")
     } 

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmRemovePhoneNumberBottomSheetArgs {
            // The class loader is set on the bundle before any values are read from it.
            bundle.classLoader = ConfirmRemovePhoneNumberBottomSheetArgs::class.java.classLoader
            val __PhoneNumber : String?
            if (bundle.containsKey("Phone_number")) {
                __PhoneNumber = bundle.getString("Phone_number")
            } else {
                __PhoneNumber = null
            }
            return ConfirmRemovePhoneNumberBottomSheetArgs(
                    PhoneNumber = __PhoneNumber
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConfirmRemovePhoneNumberBottomSheetArgs {
            val __PhoneNumber : String?
            if (savedStateHandle.contains("Phone_number")) {
                // The value is read with the generic get and typed as String?, which matches what
                // toSavedStateHandle stores.
                __PhoneNumber = savedStateHandle["Phone_number"]
            } else {
                __PhoneNumber = null
            }
            return ConfirmRemovePhoneNumberBottomSheetArgs(
                    PhoneNumber = __PhoneNumber
            )
        }
    }
}
