/*
 * Shows the first coach-mark page from an XML layout and picks a smaller text size for each of
 * four labels when its localized string is long. The fragment fetches the activity-scoped
 * CoachMarksViewModel once injection is done, binds the labels in onCreateView, and sizes them in
 * onViewCreated, which runs after the views exist. The two wide labels switch size at 41
 * characters, and the two short badge labels switch at 19.
 */
package com.android.mcafee.ui.coachmarks

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.viewmodel.CoachMarksViewModel
import com.android.mcafee.widget.TextView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CoachMarksFragmentOne : BaseFragment() {

    private lateinit var tvWifiSecure : TextView
    private lateinit var tvResolveThreats : TextView
    private lateinit var tvRecommended : TextView
    private lateinit var tvNeedsAttention : TextView

    private lateinit var viewModel: CoachMarksViewModel

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the factory is read on the next line, or the lateinit field
        // throws.
        AndroidSupportInjection.inject(this)

        // Scoped to the activity, so pages that ask through requireActivity share one view model
        // instance.
        viewModel = ViewModelProvider(requireActivity(), mViewModelFactory)
            .get(CoachMarksViewModel::class.java)
    }

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root: View = inflater.inflate(R.layout.fragment_coachmarks_highlight_one, container, false)
        tvWifiSecure = root.findViewById(R.id.wifiSecureText)
        tvResolveThreats = root.findViewById(R.id.systemSecurityText)
        tvRecommended = root.findViewById(R.id.recommendedText)
        tvNeedsAttention = root.findViewById(R.id.tvNeedsAttention)

        return root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lengths are counted in characters of the string for the current locale.
        val strWifiSecure = getString(R.string.check_if_your_wi_fi_is_secure)
        val strResolveThreats = getString(R.string.coachmarks_unresolved_threats)
        val strRecommended = getString(R.string.coach_mark_recommended)
        val strNeedsAttention = getString(R.string.needs_attention)


        // A 40-character string keeps the 14sp dimension, while 41 characters or more drop to
        // 13sp.
        if (strWifiSecure.length < 41) {
            // getDimension already returns pixels, so the unit is PX to avoid scaling the size
            // twice.
            tvWifiSecure.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.dashboard_textSize_14sp)
            )
        } else {
            tvWifiSecure.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.dashboard_textSize_13sp)
            )
        }

        if (strResolveThreats.length < 41) {
            tvResolveThreats.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.dashboard_textSize_14sp)
            )
        } else {
            tvResolveThreats.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.dashboard_textSize_13sp)
            )
        }

        // For these shorter labels the cut is 19, so 18 characters give 10sp and 19 or more give
        // 8sp.
        if (strRecommended.length < 19) {
            tvRecommended.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.dashboard_textSize_10sp)
            )
        } else {
            tvRecommended.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.dashboard_textSize_8sp)
            )
        }

        if (strNeedsAttention.length < 19) {
            tvNeedsAttention.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dashboard_textSize_10sp))
        } else {
            tvNeedsAttention.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dashboard_textSize_8sp))
        }
    }

}
