/*
 * Hosts a Compose bottom sheet, giving the composable this fragment's nav controller so the
 * sheet's actions can navigate.
 */
package com.zenrivio.safebrowsing.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController

import com.android.mcafee.widget.BaseBottomSheetDialogFragment

class SafeBrowsingBottomSheet : BaseBottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView is built directly instead of inflating a layout, so no binding is
        // involved.
        return ComposeView(requireContext()).apply {
            setContent {
                SafeBrowsingBottomSheetCompose(findNavController())
            }
        }
    }
}
