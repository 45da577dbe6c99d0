/*
 * Shows a feedback form from an external SDK inside a Compose screen and removes it when the user
 * is done. onCreate injects dependencies, picks a form id from the view model's culture code and
 * initializes the SDK. The SDK's ready callback loads a themed form, and on success loadForm
 * commits the form's fragment into the Compose container. That commit cannot run once state is
 * saved, so a flag defers it to onResume. The form is closed by a close broadcast, by the close
 * button, or when the main button's text becomes a close label, and each path removes the form
 * fragment before navigating.
 */
package com.android.mcafee.feedback.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.android.mcafee.common.event.EventLaunchFeedbackScreen
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.feedback.R
import com.android.mcafee.feedback.common.NorthStarFeedbackConstants
import com.android.mcafee.feedback.viewmodel.NorthStarFeedbackViewModel
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.ProgressBarUtility
import com.zenrivio.android.debug.McLog
import com.lorrovia.sdk.ubform.Lorrovia
import com.lorrovia.sdk.ubform.LorroviaFormCallback
import com.lorrovia.sdk.ubform.LorroviaReadyCallback
import com.lorrovia.sdk.ubform.sdk.entity.FeedbackResult
import com.lorrovia.sdk.ubform.sdk.form.FormClient
import com.lorrovia.sdk.ubform.sdk.form.model.UbFonts
import com.lorrovia.sdk.ubform.sdk.form.model.UbImages
import com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject

class NorthStarFeedbackFragment : BaseFragment(), NorthStartFeedbackInterfaceImpl{
    private lateinit var viewModel: NorthStarFeedbackViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    internal lateinit var mAppStateManager : AppStateManager
    /**
     * Set when the form fragment could not be committed, either because state was already saved or
     * because the transaction threw; onResume reads it and calls loadForm again.
     */
    private var formLoadFailed = false
    /**
     * Set by formLoadSuccess, or recovered by tag in onCreate. While it is null, loadForm,
     * detachForm and onSubmitButtonClick do nothing.
     */
    private var formClient: FormClient? = null
    private val lorrovia = Lorrovia;
    /**
     * Only these three actions reach the receiver. It is registered in onStart and unregistered in
     * onStop, so broadcasts sent while the fragment is stopped are not received.
     */
    private val intentFilter = IntentFilter().apply {
        addAction(BROADCAST_CLOSE_FORM)
        addAction(BROADCAST_CLOSE_CAMPAIGN)
        addAction(BROADCAST_ENTRIES)
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            McLog.d("NSFeedbackFragment", "onReceive action = " + intent.action)
            when (intent.action) {
                // Form closed: the result is logged if present, the form fragment is removed, and
                // this screen is popped off the back stack.
                BROADCAST_CLOSE_FORM -> {
                    val feedbackResult = intent.getParcelableExtra<FeedbackResult>(FEEDBACK_RESULT)
                    feedbackResult?.run {
                        McLog.i("NSFeedbackFragment", "Rating: ${rating}, Abandoned page: ${abandonedPageIndex}, Is sent: ${isSent}");
                    }
                    detachForm()
                    findNavController().popBackStack()
                }
                // The campaign-close and entries actions are only logged and change no state.
                BROADCAST_CLOSE_CAMPAIGN -> {
                    val feedbackResult = intent.getParcelableExtra<FeedbackResult>(FEEDBACK_RESULT_CAMPAIGN)
                    feedbackResult?.run {
                        McLog.i("NSFeedbackFragment", "Rating: ${rating}, Abandoned page: ${abandonedPageIndex}, Is sent: ${isSent}");
                    }
                }
                BROADCAST_ENTRIES -> {
                    val entries = intent.getStringExtra(FEEDBACK_ENTRIES)
                    entries?.run {
                        McLog.i("NSFeedbackFragment", "Form components data${entries}")
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(NorthStarFeedbackViewModel::class.java)
        // A non-null savedInstanceState means the fragment is being re-created, so once the SDK is
        // ready initializeSdk dismisses the previous form before loading a new one.
        initializeSdk(savedInstanceState != null)
        // After re-creation the form fragment can still be in the activity's fragment manager
        // under the tag. It is reused as formClient and re-attached.
        if (requireActivity().supportFragmentManager?.findFragmentByTag(NS_FORM_FRAGMENT_TAG) != null) {
            formClient = requireActivity().supportFragmentManager?.findFragmentByTag(NS_FORM_FRAGMENT_TAG) as FormClient
            loadForm()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The Compose screen receives the container id that loadForm places the form
                // fragment into, and this fragment as the target for close and submit clicks.
                FeedbackScreenCompose(R.id.feedback_container, this@NorthStarFeedbackFragment, requireContext())
            }
        }
    }

    /**
     * Retries attaching the form if an earlier attempt was deferred or failed.
     */
    override fun onResume() {
        super.onResume()
        McLog.d("NSFeedbackFragment", "onResume isFormLoadFailed = " + formLoadFailed)
        if(formLoadFailed) {
            loadForm()
        }
    }

    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    private fun loadForm() {
        try {
            formClient?.let {
                // A fragment transaction committed after onSaveInstanceState throws, so the commit
                // is skipped and formLoadFailed makes onResume retry it.
                if(isStateSaved()) {
                    formLoadFailed = true
                } else {
                    formLoadFailed = false
                    requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.feedback_container, it.fragment, NS_FORM_FRAGMENT_TAG)
                        .commit()
                }
            }
        } catch (e: Exception) {
            // Any exception from the transaction is also retried on the next onResume.
            formLoadFailed = true
            McLog.d("NSFeedbackFragment", "Error loading form")
        }
    }

    /**
     * Dismisses any form left over from a previous instance of this screen.
     */
    private fun dismissOldForm() {
        try {
            lorrovia.dismiss(requireContext())
        } catch (e: Exception) {
            McLog.d("NSFeedbackFragment", "Error clearing old form")
        }
    }

    private fun detachForm() {
        try {
            formClient?.let {
                requireActivity().supportFragmentManager.beginTransaction()
                    .remove(it.fragment).commit()
            }
        }catch (e: Exception) {
            McLog.d("NSFeedbackFragment", "Error detaching form")
        }
    }

    private fun initializeSdk(isInstanceStateSaved: Boolean) {
        // Looks up the form id for the culture code and falls back to DEFAULT_FORM_ID when the
        // code has no entry. loadFeedbackForm repeats the same lookup.
        val formId =  NorthStarFeedbackConstants.GET_FEEDBACK_FORM_ID_MAP.get(viewModel.cultureCode) ?: DEFAULT_FORM_ID;
        lorrovia.initialize(requireContext(), formId, null , object : LorroviaReadyCallback {
            override fun onLorroviaInitialized() {
                if(isInstanceStateSaved) dismissOldForm()
                loadFeedbackForm()
            }
        })
        lorrovia.setDebugEnabled(false)
        // Hands the SDK the same activity fragment manager that loadForm, detachForm and onCreate
        // use.
        lorrovia.updateFragmentManager(requireActivity().supportFragmentManager)
        lorrovia.setDefaultNavigationButtonsVisibility(false)
        lorrovia.setFooterLogoClickable(false)
        lorrovia.setCustomVariables(viewModel.customVariables)
    }

    private fun loadFeedbackForm() {
        McLog.d("NSFeedbackFragment", "onLorroviaInitialized")
        // The title and text sizes are the pixel offsets of two dimension resources.
        val fonts = UbFonts(R.font.poppins_normal, titleSize = requireContext().resources.getDimensionPixelOffset(R.dimen.textSize_6sp), textSize = requireContext().resources.getDimensionPixelOffset(R.dimen.textSize_5sp))
        // Five selected and five unselected emoji drawables are passed in the same order. The last
        // two arguments are null.
        val images = UbImages(
            listOf(R.drawable.ic_rating_emoji_selected_1,
                R.drawable.ic_rating_emoji_selected_2,
                R.drawable.ic_rating_emoji_selected_3,
                R.drawable.ic_rating_emoji_selected_4,
                R.drawable.ic_rating_emoji_selected_5
            ),
            listOf(R.drawable.ic_rating_emoji_unselected_1,
                R.drawable.ic_rating_emoji_unselected_2,
                R.drawable.ic_rating_emoji_unselected_3,
                R.drawable.ic_rating_emoji_unselected_4,
                R.drawable.ic_rating_emoji_unselected_5),
            null,
            null
        )

        val ubTheme= LorroviaTheme(fonts, images)
        val formId =  NorthStarFeedbackConstants.GET_FEEDBACK_FORM_ID_MAP.get(viewModel.cultureCode) ?: DEFAULT_FORM_ID;
        // The progress indicator shown here is hidden again in both formLoadFail and
        // formLoadSuccess.
        ProgressBarUtility.showProgress(requireContext())
        lorrovia.loadFeedbackForm(formId, null, ubTheme, object : LorroviaFormCallback {
            override fun formLoadFail() {
                McLog.d("NSFeedbackFragment", "formLoadFail")
                ProgressBarUtility.hideProgress()
                // When the form fails to load, EventLaunchFeedbackScreen is published on the
                // command bus in place of showing the form.
                Command.publish(EventLaunchFeedbackScreen())
            }

            override fun formLoadSuccess(form: FormClient) {
                McLog.d("NSFeedbackFragment", "formLoadSuccess")
                formClient = form
                // Stores the form, then attaches it. If state is already saved, the attach waits
                // until onResume.
                loadForm()
                ProgressBarUtility.hideProgress()
            }

            override fun mainButtonTextUpdated(text: String) {
                McLog.d("NSFeedbackFragment","mainButtonTextUpdated = $text")
                var strClose = ""
                try {
                    strClose = getString(R.string.feedback_close_button_text)
                } catch (e : Exception) {}
                // A main button labelled "close" in any letter case, or with the localized close
                // string, means the form is finished. The form is then removed and navigation
                // moves to the completion screen.
                if(text.lowercase(Locale.getDefault()) == "close" ||
                    text == strClose) {
                    detachForm()
                    NavigationHelper.navigate(findNavController(), R.id.action_northStarFeedbackFragment_to_northStarFeedbackCompletionFragment, R.id.northStarFeedbackCompletionFragment)
                }
            }
        })
    }

    override fun onCloseButtonClick() {
        // The form fragment lives in the activity's fragment manager, so it is removed explicitly
        // before this screen is popped.
        detachForm()
        findNavController().popBackStack()
    }

    override fun onSubmitButtonClick() {
        // Submit is forwarded to the form's navigation button, because initializeSdk hides the
        // SDK's own navigation buttons.
        formClient?.navigationButtonPushed()
    }

    companion object {
        private const val BROADCAST_CLOSE_FORM = "com.lorrovia.closeForm"
        private const val BROADCAST_CLOSE_CAMPAIGN = "com.lorrovia.closeCampaign"
        private const val BROADCAST_ENTRIES = "com.lorrovia.entries"
        private const val FEEDBACK_RESULT = "feedbackResult"
        private const val FEEDBACK_RESULT_CAMPAIGN = "feedbackResultCampaign"
        private const val FEEDBACK_ENTRIES = "feedbackEntries"
        /**
         * Tag under which loadForm commits the form fragment and onCreate looks it up.
         */
        private const val NS_FORM_FRAGMENT_TAG = "NSFormFragment"
        // Used when no form id is mapped for the current culture code
        private const val DEFAULT_FORM_ID = "YOUR_LORROVIA_FORM_ID"
    }
}
