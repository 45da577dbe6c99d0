/*
 * Shows the children's privacy consent screen and lets the parent go on to child set-up only after
 * the text is scrolled to its end. onCreate injects the factory and gets an activity-scoped
 * CoppaViewModel, which supplies the app name and privacy notice URL for the linked text. Both a
 * scroll listener and one posted check call enableAgreeOnScrollEnd, which enables the agree button
 * and never disables it again. The toolbar arrow pops the stack, while the system back key goes to
 * the child users screen.
 */
package com.zenrivio.parental.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.framework.getHtmlText
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.StringUtils
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.parental.R
import com.zenrivio.parental.viewmodel.CoppaViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CoppaFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: CoppaViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the factory is used on the next line, because
        // viewModelFactory is lateinit and is unset until then.
        AndroidSupportInjection.inject(this)
        // The ViewModel is scoped to the activity, so this fragment gets the same instance as any
        // other requester in that activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CoppaViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the first configured locale decides the text variant below, for example its string
        // form en_AU, compared in lower case.
        val currentLocale = resources.configuration.locales[0]
        val view = inflater.inflate(R.layout.fragment_coppa, container, false)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.visibility = View.VISIBLE
        toolbar.setNavigationIcon(com.zenrivio.parental.R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(com.zenrivio.parental.R.string.go_back)
        toolbar.setNavigationOnClickListener { goBack(it) }
        val title = view.findViewById<TextView>(R.id.toolbarTitle)
        val tvCoPPAText2 = view.findViewById<TextView>(R.id.tv_coppa_text2)
        tvCoPPAText2.movementMethod = LinkMovementMethod.getInstance()
        // The format string gets the app name first and the privacy notice URL second. The
        // LinkMovementMethod set just before lets the links in the result respond to taps.
        tvCoPPAText2.text = StringUtils.getSpannableStringWithUrl(requireContext(), java.lang.String.format(getString(R.string.coppa_sub_text2), viewModel.getAppName(requireContext()), viewModel.getPrivacyNoticeURL()))
        val tvCoPPAText4 = view.findViewById<TextView>(R.id.tv_coppa_text4)
        tvCoPPAText4.text= getHtmlText(getString(R.string.coppa_sub_text4))
        val coppaText5 = view.findViewById<TextView>(R.id.tv_coppa_text5)
        coppaText5.movementMethod = LinkMovementMethod.getInstance()
        // Australian locale gets its own title and notice text
        if (currentLocale.toString().lowercase() != "en_au") {
            title.text = getString(R.string.coppa_title)
            // sub_text_1 is set only in this branch, so for en_au it keeps whatever the layout
            // gives it.
            val subText1= view.findViewById<TextView>(R.id.sub_text_1)
            subText1.text = getString(R.string.coppa_general_sub_text1)
            coppaText5.text = StringUtils.getSpannableStringWithUrl(requireContext(), java.lang.String.format(getString(R.string.coppa_general_sub_text5), viewModel.getPrivacyNoticeURL()))

        } else {
            title.text = getString(R.string.australia_coppa_title)
            coppaText5.text = StringUtils.getSpannableStringWithUrl(requireContext(), java.lang.String.format(getString(R.string.coppa_sub_text5), viewModel.getPrivacyNoticeURL()))
        }

        val agreeButton = view.findViewById<MaterialButton>(R.id.agree_button)
        // Starts disabled; only the scroll end check enables it.
        setAgreeButtonState(agreeButton, false)
        agreeButton.setOnClickListener{navigateToChildSetUp(it)}
        // Registered on the activity dispatcher with this fragment's view lifecycle, so it is
        // removed when the view is destroyed; isAdded guards against navigating after detach.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // The system back key opens the child users screen by URI instead of popping the stack
            // the way the toolbar arrow does.
            override fun handleOnBackPressed() {
                if (isAdded) {
                    findNavController().navigate(
                        NavigationUri.PARENTAL_CONTROL_CHILD_USERS.uri
                    )
                }
            }
        })


        val scrollView = view.findViewById<ScrollView>(R.id.coppa_scroll_view)
        // This fires on every scroll change in the view tree, so the check runs many times, but it
        // can only ever enable the button.
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            enableAgreeOnScrollEnd(scrollView, agreeButton)
        }
        // The check is posted so that it runs after layout, when the heights are known, which
        // enables the button at once when the text fits without scrolling.
        scrollView.post { enableAgreeOnScrollEnd(scrollView, agreeButton) }

        return view
    }

    private fun setAgreeButtonState(button: MaterialButton, enable: Boolean) {
        if (enable) {
            button.isEnabled = true
            button.isClickable = true
            button.setRippleColorResource(R.color.buttonPrimaryFocusedStroke)
        } else {
            button.isEnabled = false
            button.isClickable = false
            button.setRippleColorResource(R.color.buttonPrimaryDisabled)
        }
    }

    private fun goBack(view: View) {
        navigateBack()
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun navigateToChildSetUp(view: View) {
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_coppaFragment_to_childSetUpFragment,
            R.id.childOsSelectionFragment
        )
    }

    // The agree button becomes usable only once the text has been scrolled to its end
    private fun enableAgreeOnScrollEnd(scrollView: ScrollView, button: MaterialButton) {
        // The last child is taken as the scrolled content; an empty scroll view has none (height 0).
        val child = scrollView.getChildAt(scrollView.childCount - 1)
        // For example, a child height of 1500, viewport 800 and scrollY 700 give a diff of 0,
        // which enables the button, while a scrollY of 650 gives 50 and changes nothing.
        val diff = ((child?.height ?: 0) - (scrollView.height + scrollView.scrollY))

        // Content shorter than the viewport gives a negative diff, which also counts as the end.
        if (diff <= 0) {
            setAgreeButtonState(button, true)
        }
    }
}
