/*
 * Shows the personal data cleanup FAQ screen: a toolbar with a back arrow, a scroll view holding a
 * list of FAQ entries, a bouncing scroll indicator and a "got it" button that leaves the screen.
 * onCreate injects dependencies and fetches the view model, onCreateView inflates the binding and
 * publishes a screen analytics event, and onViewCreated wires the listeners and fills the list.
 * mBinding is set in onCreateView, so every method that reads it depends on that call having run
 * first.
 */
package com.zenrivio.pdc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.adapter.PdcFrequentlyQuestionsListAdapter
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupScreenAnalytics
import com.zenrivio.pdc.ui.databinding.PdcFrequentlyQuestionsListFragmentBinding
import com.zenrivio.pdc.ui.model.PDCFaqModel
import com.zenrivio.pdc.ui.viewmodel.PDCFrequentlyQuestionsViewModel
import dagger.android.support.AndroidSupportInjection
import unnamed.PPSAnimationUtil
import javax.inject.Inject

class PDCFrequentlyQuestionsFragment:  PDCBaseFragment() {

    /**
     * Scoped to the activity, so this instance is shared with any other fragment in the same
     * activity that asks for this view model type.
     */
    private lateinit var viewModel: PDCFrequentlyQuestionsViewModel

    private lateinit var mBinding: PdcFrequentlyQuestionsListFragmentBinding

    /**
     * Set to true once a scroll event finds content still below the visible area, and never reset,
     * so from then on the indicator stays hidden for this fragment instance.
     */
    private var scrolledToBottom = false

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.pdc_title)
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // Reads mBinding, which throws if this runs before onCreateView has assigned it.
        val headerTextView: TextView = mBinding.pdcTitle
        adjustMarginAndPadding(headerTextView, R.dimen.dimen_10dp)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PDCFrequentlyQuestionsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = PdcFrequentlyQuestionsListFragmentBinding.inflate(inflater)
        val header = mBinding.toolbar.root
        (mBinding.root.findViewById(R.id.toolbarTitle) as TextView).text = getString(R.string.pdc_freequently_faq_toolbar_title)
        header.setNavigationIcon(R.drawable.ic_arrow_black)
        header.navigationContentDescription = getString(R.string.go_back)
        header.setNavigationOnClickListener{
            findNavController().popBackStack()
        }
        // Published from onCreateView, so the event fires again each time the view is recreated,
        // for example on returning to this screen from the back stack.
        PersonalDataCleanupScreenAnalytics(
            trigger = "faq",
            screenType = "details",
            screenName = "personal_data_cleanup_faq",
            screenFlow = "personal_data_cleanup"
        ).publish()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.btnGotIt.setOnClickListener {
            findNavController().popBackStack()
        }

        val scrollView: NestedScrollView = mBinding.pdcFaqScrollView
        val scrollIndicator: ImageView = mBinding.pdcFaqScrollIndicator
        scrollView.setOnScrollChangeListener (View.OnScrollChangeListener { v, scrollX, scrollY, _, _ ->
            val diff: Int = scrollView.getChildAt(scrollView.childCount - 1).bottom - (v.height + v.scrollY)

            if (diff == 0) {
                scrollIndicator.visibility = View.GONE
            } else if (diff > 0) {
                scrolledToBottom = true
            }

            if (scrolledToBottom) {
                scrollIndicator.visibility = View.GONE
            } else {
                scrollIndicator.visibility = View.VISIBLE
            }

        })

        PPSAnimationUtil.doBounceAnimation(scrollIndicator)

        val itemsData: ArrayList<PDCFaqModel> = viewModel.getPdcFaqItemsData()
        var adapter = PdcFrequentlyQuestionsListAdapter(itemsData, viewModel.pdcRemediationOn(), viewAdjustmentHandler)

        mBinding.pdcFaqList.layoutManager = LinearLayoutManager(activity)
        // The list's size does not depend on its adapter contents.
        mBinding.pdcFaqList.setHasFixedSize(true)
        mBinding.pdcFaqList.adapter = adapter
    }
}
