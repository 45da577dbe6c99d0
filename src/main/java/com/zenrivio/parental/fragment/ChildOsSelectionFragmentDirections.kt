/*
 * Builds navigation directions for the three actions that leave the child OS selection screen. Two
 * actions carry no arguments and use ActionOnlyNavDirections. The success action wraps two flags
 * in a private class that writes them to a bundle and compares by value.
 */
package com.zenrivio.parental.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenrivio.parental.R

class ChildOsSelectionFragmentDirections private constructor() {
  companion object {
    fun actionChildOsSelectionFragmentToChildLinkDownloadErrorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_childOsSelectionFragment_to_childLinkDownloadErrorFragment)

    fun actionChildOsSelectionFragmentToChildLinkDownloadSuccessFragment(
      isFromAndroid: Boolean = false,
      isFromResendLink: Boolean = false
    ): NavDirections =
        ActionChildOsSelectionFragmentToChildLinkDownloadSuccessFragment(isFromAndroid,
            isFromResendLink)

    fun actionChildOsSelectionFragmentToCheckAppleIdFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_childOsSelectionFragment_to_checkAppleIdFragment)
  }

  private class ActionChildOsSelectionFragmentToChildLinkDownloadSuccessFragment(
    private val isFromAndroid: Boolean = false,
    private val isFromResendLink: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_childOsSelectionFragment_to_childLinkDownloadSuccessFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, with the flags under the keys isFromAndroid and
        // isFromResendLink.
        val result = Bundle()
        result.putBoolean("isFromAndroid", this.isFromAndroid)
        result.putBoolean("isFromResendLink", this.isFromResendLink)
        return result
      }

    /**
     * Two instances are equal when both flags match, so directions with the same arguments compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionChildOsSelectionFragmentToChildLinkDownloadSuccessFragment) return false
      if (this.isFromAndroid != other.isFromAndroid) return false
      if (this.isFromResendLink != other.isFromResendLink) return false
      return true
    }

    override fun hashCode(): Int {
      // Combines the flags as 31 times the first plus the second. True and false gives 31, false
      // and true gives 1, and both true gives 32, so each pair hashes differently.
      var result = if (this.isFromAndroid) 1 else 0
      result = 31 * result + if (this.isFromResendLink) 1 else 0
      return result
    }

    override fun toString(): String =
        "ActionChildOsSelectionFragmentToChildLinkDownloadSuccessFragment(isFromAndroid=${this.isFromAndroid}," +
            " isFromResendLink=${this.isFromResendLink})"
  }
}
