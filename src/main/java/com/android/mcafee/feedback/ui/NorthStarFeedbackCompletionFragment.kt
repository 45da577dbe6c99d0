/*
 * Shows the feedback completion screen as Compose content inside a fragment. The view model comes
 * from the activity scope, so this fragment shares it with other fragments of the same activity.
 * Injection must run in onCreate before the factory is used, and the close action pops the
 * navigation back stack.
 */
package com.android.mcafee.feedback.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.feedback.viewmodel.NorthStarFeedbackViewModel
import com.android.mcafee.ui.BaseFragment
import com.zenrivio.android.debug.McLog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * NorthStarFeedbackCompletionFragment hosts the feedback completion screen.
 */
class NorthStarFeedbackCompletionFragment : BaseFragment(), FeedbackCompletionUIEventListener {

  private lateinit var viewModel: NorthStarFeedbackViewModel

  @Inject
  internal lateinit var viewModelFactory: ViewModelProvider.Factory

  companion object {}

  override fun onCloseButtonClick() {
    McLog.d("NSFeedbackCompletionFragment", "onGoToDashboardButtonClick")
    // Returns to the previous destination on the navigation back stack.
    findNavController().popBackStack()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Fills viewModelFactory; reading that lateinit field before this call would throw.
    AndroidSupportInjection.inject(this)
    // Scoping to requireActivity() gives every fragment of that activity the same
    // NorthStarFeedbackViewModel instance.
    viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[NorthStarFeedbackViewModel::class.java]
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      setContent {
        val context: Context = requireContext()
        // The fragment passes itself as the listener, so the composable's close tap calls back
        // into onCloseButtonClick. The support link is read from the view model when the content
        // is composed.
        FeedbackCompletionScreenCompose(
          feedbackCompletionUIEventListener = this@NorthStarFeedbackCompletionFragment,
          context = context,
          customerCareTeamLink = viewModel.mcafeeSupportURL
        )
      }
    }
  }
}
