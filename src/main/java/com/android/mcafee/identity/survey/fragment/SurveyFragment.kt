/*
 * Shows a five-box rating survey with an optional message and sends analytics through
 * SurveyViewModel before leaving via the back stack. onCreate injects the fragment and gets the
 * view model, and onViewCreated then wires the rating boxes to onClick. onClick keeps the single
 * highlighted choice in selectedRating. Submit sends that choice and the message, skip sends only
 * a skip event, and back leaves without any event.
 */
package com.android.mcafee.identity.survey.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.android.mcafee.identity.R
import com.android.mcafee.identity.databinding.SurveyFragmentBinding
import com.android.mcafee.identity.survey.SurveyViewModel
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class SurveyFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: SurveyFragmentBinding
    private lateinit var viewModel: SurveyViewModel
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Holds the currently highlighted rating box. It is null until the first tap, and its text
     * becomes the rating that is sent.
     */
    private var selectedRating: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before viewModelFactory is read on the next line, or the lateinit
        // access throws.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            SurveyViewModel::class.java
        )
        // This is sent in onCreate, so a recreated fragment reports another prompt.
        viewModel.sendEvent(SurveyViewModel.PPS_SURVEY_PROMPTED, "", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SurveyFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rating1.setOnClickListener(this)
        binding.rating2.setOnClickListener(this)
        binding.rating3.setOnClickListener(this)
        binding.rating4.setOnClickListener(this)
        binding.rating5.setOnClickListener(this)
        binding.submitBtn.setOnClickListener { onSubmitClicked(it) }
        binding.skipBtn.setOnClickListener { onSkipClicked(it) }
        val toolbar: Toolbar = binding.toolbar.root
        with(toolbar) {
            // The title view is looked up by id from the whole binding root, not through the
            // toolbar binding.
            val toolbarTitle = binding.root.findViewById<TextView>(R.id.toolbarTitle)
            setNavigationIcon(R.drawable.ic_arrow_black)
            navigationContentDescription = getString(R.string.go_back)
            toolbarTitle.text=getString(R.string.how_are_we_doing)
            toolbar.setNavigationOnClickListener {
                onBackClicked(it)
            }
        }
    }

    /**
     * Pops the back stack without sending any analytics event, unlike skip.
     */
    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun onSkipClicked(view: View) {
        viewModel.sendEvent(SurveyViewModel.PPS_SURVEY_SKIP, "", "")
        findNavController().popBackStack()
    }

    private fun onSubmitClicked(view: View) {
        // The toast shows before the event is sent and before navigation, whether or not a rating
        // was chosen.
        Toast.makeText(requireContext(), getString(R.string.thanks_feedback), Toast.LENGTH_SHORT).show()
        // Null or empty text becomes an empty message, and the completed event still includes it
        // as hit_label_8.
        val message = if (binding.message.text.isNullOrEmpty()) "" else binding.message.text.toString()
        // With no rating picked, selectedRating is null and an empty rating is sent.
        viewModel.sendEvent(SurveyViewModel.PPS_SURVEY_COMPLETED, selectedRating?.text?.toString() ?: "", message)
        findNavController().popBackStack()
    }

    /**
     * Both branches highlight v and store it. The else branch first resets the prior box, so
     * tapping the same box again leaves it highlighted.
     */
    override fun onClick(v: View?) {
        if (selectedRating == null) {
            v?.background =
                ResourcesCompat.getDrawable(resources, R.drawable.custom_box_selected, context?.theme)
            // The cast assumes a TextView, and rating1 to rating5 are the only views that use this
            // listener.
            selectedRating = v as TextView?
        } else {
            selectedRating?.background =
                ResourcesCompat.getDrawable(resources, R.drawable.custom_box, context?.theme)
            v?.background =
                ResourcesCompat.getDrawable(resources, R.drawable.custom_box_selected, context?.theme)
            selectedRating = v as TextView?
        }
    }
}
