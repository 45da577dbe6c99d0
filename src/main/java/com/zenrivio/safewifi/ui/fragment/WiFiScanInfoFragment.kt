package com.zenrivio.safewifi.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.adapter.WifiScanInfoViewPagerAdapter
import com.zenrivio.safewifi.ui.databinding.FragmentWifiscanLearnmoreBinding
import com.zenrivio.safewifi.ui.utils.WifiUtils
import com.zenrivio.safewifi.ui.viewmodel.WifiScanInfoViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * "Tell me more" about the Wi-Fi scan: a carousel of the learn-more pages. The primary button
 * moves to the next page; on the last page, the secondary button and the close icon return to the
 * screen that opened it (the landing or the location permission screen), which starts the scan.
 */
class WiFiScanInfoFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mPermissionUtils: PermissionUtils

    @Inject
    lateinit var mAppStateManager: AppStateManager

    private lateinit var mViewModel: WifiScanInfoViewModel
    private lateinit var mBinding: FragmentWifiscanLearnmoreBinding
    private var pages: List<WifiScanInfoViewModel.CarouselViewData> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this, viewModelFactory).get(WifiScanInfoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentWifiscanLearnmoreBinding.inflate(inflater, container, false)
        pages = mViewModel.getWifiLearMoreInfoData()
        mBinding.viewPager.adapter = WifiScanInfoViewPagerAdapter(pages, viewAdjustmentHandler)
        mBinding.wifiDotsIndicator.setViewPager2(mBinding.viewPager)
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                showPage(position)
            }
        })
        if (pages.isNotEmpty()) {
            showPage(0)
        }
        mBinding.buttonNext.setOnClickListener {
            val next = mBinding.viewPager.currentItem + 1
            if (next < pages.size) {
                mBinding.viewPager.currentItem = next
            } else {
                findNavController().popBackStack()
            }
        }
        mBinding.scanNow.setOnClickListener { findNavController().popBackStack() }
        mBinding.wifiCancelImage.setOnClickListener { findNavController().popBackStack() }
        return mBinding.root
    }

    private fun showPage(position: Int) {
        val page = pages[position]
        mBinding.wifiLearnmoreTitle.text = page.title
        mBinding.wifiInfoDesc1.text = WifiUtils.getSpannedString(page.desc1)
        mBinding.wifiInfoDesc2.text = WifiUtils.getSpannedString(page.desc2)
        mBinding.wifiscanImage.setImageResource(page.resource)
        mBinding.buttonNext.text = page.primaryBtnText
        mBinding.scanNow.text = page.secondaryBtnText
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.wifi_learnmore_title)
    }
}
