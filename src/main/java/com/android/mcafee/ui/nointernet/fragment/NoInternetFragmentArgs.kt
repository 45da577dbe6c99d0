/*
 * Carries NoInternetFragment's two optional string arguments and converts them to and from a
 * Bundle or SavedStateHandle. It uses the keys "TOOLBAR_TITLE" and "EXTRA_DATA", the same ones the
 * fragment reads in onCreate. Both values default to null, so a round trip through either
 * container keeps null and non-null values alike.
 */
package com.android.mcafee.ui.nointernet.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NoInternetFragmentArgs(
    val TOOLBARTITLE: String? = null,
    val EXTRADATA: String? = null
) :
    NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // putString stores null values too, so the key is present even when the title is absent.
        __result.putString("TOOLBAR_TITLE", TOOLBARTITLE)
        __result.putString("EXTRA_DATA", EXTRADATA)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["TOOLBAR_TITLE"] = TOOLBARTITLE
        __result["EXTRA_DATA"] = EXTRADATA
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoInternetFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = NoInternetFragmentArgs::class.java.classLoader
            val __toolbarTitle : String?
            if (bundle.containsKey("TOOLBAR_TITLE")) {
                // The containsKey check ensures an absent key gives null rather than reading a
                // missing entry.
                __toolbarTitle = bundle.getString("TOOLBAR_TITLE")
            } else {
               __toolbarTitle = null
            }
            val __extraData : String?
            if (bundle.containsKey("EXTRA_DATA")) {
                __extraData = bundle.getString("EXTRA_DATA")
            } else {
               __extraData = null
            }
            return NoInternetFragmentArgs(__toolbarTitle,__extraData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NoInternetFragmentArgs {
            val __toolbarTitle : String?
            if (savedStateHandle.contains("TOOLBAR_TITLE")) {
                // The stored value is read with String? as the expected type. A key present with a
                // null value also yields null.
                __toolbarTitle = savedStateHandle["TOOLBAR_TITLE"]
            } else {
               __toolbarTitle = null
            }
            val __extraData : String?
            if (savedStateHandle.contains("EXTRA_DATA")) {
                __extraData = savedStateHandle["EXTRA_DATA"]
            } else {
               __extraData = null
            }
            // Arguments are passed positionally, so their order must stay title first, then extra
            // data.
            return NoInternetFragmentArgs(__toolbarTitle,__extraData)
        }
    }
}
