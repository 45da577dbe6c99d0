/*
 * Shows a two-page introduction to home protection in a bottom sheet, where a view pager and one
 * Next/Connect button both decide which page's texts and image appear. Page changes, by swipe or
 * by the button, pass through onPageSelected, which rewrites title, description, button label and
 * image and fades the container in. onNextClick either advances to the second page or, once there,
 * navigates to the device connection screen. The flag secondPageShown is the state both paths
 * share and decides what the button does.
 */
package com.zenrivio.homeprotection.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.homeprotection.adapters.NewHomeProtectionBottomSheetAdapter
import com.zenrivio.homeprotection.ui.R
import com.zenrivio.homeprotection.ui.databinding.NewHomeProtectionBottomSheetBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Bottom sheet introducing home protection.
 * It displays a view pager of two pages.
 */
class NewHomeProtectionBottomSheet : BaseBottomSheetDialogFragment() {

    private lateinit var binding: NewHomeProtectionBottomSheetBinding
    /**
     * True while the second page is current; onNextClick reads it to choose between advancing and
     * navigating away.
     */
    private var secondPageShown: Boolean = false

    @Inject
    lateinit var mAppStateManager: AppStateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injected here, before any view exists, so mAppStateManager is ready when page two or the
        // button reads affId.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewHomeProtectionBottomSheetBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        binding.button.setOnClickListener(::onNextClick)
    }

    /**
     * Sets up ViewPager of 2 pages.
     */
    private fun setupViewPager() {
        val viewPager2 = binding.viewPager
        val homeContainer = binding.homeContainer
        val vpnDotsIndicator = binding.vpnInfoDotsIndicator
        // The count of 2 matches the branches in onPageSelected: position 1 is page two, and every
        // other position falls to page one's content.
        viewPager2.adapter = NewHomeProtectionBottomSheetAdapter(2)
        vpnDotsIndicator.apply {
            setViewPager2(viewPager2)
        }
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.onbaording_fade_in)
                // Swiping back to position 0 lands in the else branch, which clears the flag so
                // the button advances again.
                if (position == 1) {
                    secondPageShown = true
                    binding.title.text = resources.getString(R.string.home_protection_bottomsheet_title2)
                    // The provider name depends on the affiliate id
                    binding.description.text = HtmlCompat.fromHtml(resources.getString(R.string.home_protection_bottomsheet_desc2,
                        if (mAppStateManager.affId ==
                            "309") "Brightwave" else "ISP"),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    binding.button.text = resources.getString(R.string.home_protection_connect)
                    binding.imageView.setImageResource(R.drawable.ic_router_connect_device)
                } else {
                    secondPageShown = false
                    binding.title.text = resources.getString(R.string.home_protection_bottomsheet_title)
                    binding.description.text = resources.getString(R.string.home_protection_bottomsheet_desc)
                    binding.button.text = resources.getString(R.string.home_protection_next)
                    binding.imageView.setImageResource(R.drawable.ic_router_device)
                }
                // Runs on every selection, so each page change, including one made by the button,
                // plays the fade-in.
                homeContainer.startAnimation(fadeInAnim)
            }
        })
    }

    /**
     * This gets called when "Next/Connect" button is clicked to navigate
     * appropriately to next page/Bottomsheet.
     */
    private fun onNextClick(view: View) {
        // From page one the button advances; from page two it leaves the sheet.
        if (!secondPageShown) {
            secondPageShown = true
            binding.title.text = resources.getString(R.string.home_protection_bottomsheet_title2)
            binding.description.text = HtmlCompat.fromHtml(resources.getString(R.string.home_protection_bottomsheet_desc2,
                if (mAppStateManager.affId ==
                    "309") "Brightwave" else "ISP"),
                HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.button.text = resources.getString(R.string.home_protection_connect)
            binding.imageView.setImageResource(R.drawable.ic_router_connect_device)
            // Changing currentItem also fires onPageSelected for position 1, which sets the same
            // page-two content again and plays the fade.
            binding.viewPager.currentItem = 1
        } else {
            // Reset before navigating, so a later click on this sheet would advance again rather
            // than navigate.
            secondPageShown = false
            findNavController().navigate(NavigationUri.CONNECTION_DEVICE_FRAGMENT.uri)
        }
    }

}
