/*
 * Carries one optional string argument named "data" to the error support screen and converts it
 * between a Bundle, a SavedStateHandle and this data class. The to- methods write the key even
 * when the value is null, and both factories give null when the key is absent, so a round trip
 * keeps the value.
 */
package com.android.mcafee.ui.error

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
data class ErrorSupportFragmentArgs(
    val data: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("data", this.data)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("data", this.data)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorSupportFragmentArgs {
            // Sets the class loader before any read so the bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = ErrorSupportFragmentArgs::class.java.classLoader
            val __data : String?
            if (bundle.containsKey("data")) {
                __data  = bundle.getString("data")
            } else {
                __data  = null
            }
            return ErrorSupportFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ErrorSupportFragmentArgs {
            val __data : String?
            if (savedStateHandle.contains("data")) {
                __data  = savedStateHandle["data"]
            } else {
                __data  = null
            }
            return ErrorSupportFragmentArgs(__data)
        }
    }
}
