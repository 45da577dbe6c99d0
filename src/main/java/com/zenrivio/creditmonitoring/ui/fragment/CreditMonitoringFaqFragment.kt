/*
 * Shows a credit-monitoring FAQ screen: a toolbar with a back arrow, a scrolling list of FAQ
 * entries and a "got it" button. onCreate injects dependencies and obtains the FAQ view model.
 * onCreateView inflates the binding and wires the back arrow and the button, and both pop the
 * navigation back stack. onViewCreated then fills the RecyclerView from the view model's list,
 * adds a divider and publishes screen analytics tagged with a credit bureau type. The binding is
 * assigned in onCreateView, so onViewCreated and adjustViewForChromeOS rely on that method having
 * run first.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.adapter.CreditMonitoringFAQListAdapter
import com.zenrivio.creditmonitoring.ui.databinding.CreditMonitoringFaqFragmentBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditMonitoringFaqViewModel
import com.zenrivio.creditmonitoring.util.AlertUtil
import com.zenrivio.creditmonitoring.util.DividerItemDecorator
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CreditMonitoringFaqFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: CreditMonitoringFaqViewModel
    /**
     * Assigned in onCreateView, so any access before that throws an uninitialized-property error.
     */
    private lateinit var binding: CreditMonitoringFaqFragmentBinding

    @Inject
    lateinit var mFeatureManager: FeatureManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)

        viewModel = ViewModelProvider(this, viewModelFactory).get(
            CreditMonitoringFaqViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) :View {
        binding = CreditMonitoringFaqFragmentBinding.inflate(inflater)
        val toolbar = binding.toolbar.root
        // The title is looked up by id under the binding root. If R.id.toolbarTitle is absent from
        // this layout, the result is null and the setText call on the next line throws.
        val title = binding.root.findViewById<TextView>(R.id.toolbarTitle)
        title.setText(getString(R.string.credit_monitoring_faq_toolbar_title))

        // Back button
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        toolbar.setNavigationOnClickListener { view ->
            onBackClicked(view)
        }

        binding.gotitBtn.setOnClickListener { view ->
            onGotItClicked(view)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is read once per view creation, so an adapter is rebuilt whenever the view is
        // recreated, for example after returning from the back stack.
        val faqList = viewModel.getCreditMonitoringFaqList()
        val faqListAdapter =
            CreditMonitoringFAQListAdapter(faqList, viewAdjustmentHandler)
        binding.creditFaqList.layoutManager = LinearLayoutManager(activity)
        // Declares that adapter changes never resize the RecyclerView itself, which lets it skip
        // full relayouts.
        binding.creditFaqList.setHasFixedSize(true)
        binding.creditFaqList.adapter = faqListAdapter
        val divider = activity?.let { ContextCompat.getDrawable(it, R.drawable.list_divider_line) }
        // The divider is null when the fragment has no activity or the drawable cannot be loaded,
        // and the !! then throws.
        val itemDecoration = DividerItemDecorator(divider!!)
        binding.creditFaqList.addItemDecoration(itemDecoration)

        // screen analytics
        val creditBureauType = AlertUtil.getCreditBureauType(mFeatureManager)
        ScreenAnalytics(
            screenName = "faq",
            screenType = "details",
            screenDetails = "faq_credit_report_credit_monitoring",
            creditBureauTabType = creditBureauType
        ).publish()
    }

    /**
     * Both the back arrow and the "got it" button end here or below, and each returns to the
     * previous destination.
     */
    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun onGotItClicked(view: View) {
        findNavController().popBackStack()
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // These header ids, the FAQ title and the FAQ heading, are what the base class receives
        // for text-size resizing.
        return listOf(R.id.creditFaqTitle, R.id.creditFaq)
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        //icon
        val widthInPx = resources.getDimension(
            R.dimen.dimen_135dp
        ).toInt()
        val heightInPx = resources.getDimension(
            R.dimen.dimen_136dp
        ).toInt()
        val icon = binding.creditFaqIcon
        ViewAdjustmentUtils.setLayoutParam(icon, widthInPx, heightInPx)
        icon.adjustMarginAndPadding(
            ViewAdjustmentUtils.Margin.Builder().setTop(
                resources.getDimension(R.dimen.dimen_10dp).toInt()
            ).build()
        )

        //button
        val btn = binding.gotitBtn
        // The button's bottom spacing comes from the base class's getPadding for BOTTOM, so it
        // tracks the padding the parent computes for ChromeOS.
        btn.adjustMarginAndPadding(
            0,
            getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)
        )
    }
}
