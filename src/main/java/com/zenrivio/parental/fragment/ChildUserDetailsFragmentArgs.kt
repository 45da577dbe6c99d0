/*
 * Carries one optional string, selectedColor, into a destination and reads it back out, converting
 * between this data class and either a Bundle or a SavedStateHandle under the key "selectedColor".
 * The to* methods write the key even when the value is null, and the from* methods read a missing
 * key as null, so a round trip gives back an equal object.
 */
package com.zenrivio.parental.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChildUserDetailsFragmentArgs(
    val selectedColor: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("selectedColor", this.selectedColor)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("selectedColor", this.selectedColor)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChildUserDetailsFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.setClassLoader(ChildUserDetailsFragmentArgs::class.java.classLoader)
            val __selectedColor : String?
            if (bundle.containsKey("selectedColor")) {
                __selectedColor = bundle.getString("selectedColor")
            } else {
                __selectedColor = null
            }
            return ChildUserDetailsFragmentArgs(__selectedColor)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChildUserDetailsFragmentArgs {
            val __selectedColor : String?
            if (savedStateHandle.contains("selectedColor")) {
                __selectedColor = savedStateHandle["selectedColor"]
            } else {
                __selectedColor = null
            }
            return ChildUserDetailsFragmentArgs(__selectedColor)
        }
    }
}
