/*
 * Builds a full-screen white feedback layout in Compose: a top row holding close and submit text
 * buttons, with a view-based container below it. Taps on either button are forwarded to the
 * feedback interface object. The container is created with the caller-supplied id, so content can
 * be placed into it by that id once the view exists.
 */
package com.android.mcafee.feedback.ui

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import com.android.mcafee.feedback.R
import com.android.mcafee.widget.FrameLayout

/**
 * Feedback screen with a close and a submit button on top and a container
 * below them into which the feedback content is placed.
 */
@Composable
fun FeedbackScreenCompose(
  feedbackContainerId: Int,
  feedbackInterfaceImpl: NorthStartFeedbackInterfaceImpl,
  context: Context
) {

  Column(
    modifier = Modifier
      .fillMaxWidth()
      .fillMaxHeight()
      .background(color = Color.White),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // The horizontal 14dp and top 8dp insets come from dimension resources, so the row's spacing
    // follows whatever those resources resolve to for the current configuration.
    val optionLayoutModifier = Modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .padding(
        start = dimensionResource(R.dimen.dimen_14dp),
        top = dimensionResource(R.dimen.dimen_8dp),
        end = dimensionResource(R.dimen.dimen_14dp)
      )

    Row(
      modifier = optionLayoutModifier,
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      //  Close text button.
      val closeButtonModifier = Modifier.wrapContentWidth().wrapContentHeight()
      TextButton(
        onClick = { feedbackInterfaceImpl.onCloseButtonClick() },
        modifier = closeButtonModifier,
        content = { FeedbackActionButtonText(textResId = com.android.mcafee.feedback.R.string.ns_feedback_close_label) }
      )
      // The weighted spacer takes all the width left after the two wrap-content buttons. This
      // pushes the submit button to the far end of the row, opposite the close button.
      Spacer(
        modifier = Modifier.weight(1f)
      )
      //  Submit text button.
      val submitButtonModifier = Modifier.wrapContentWidth().wrapContentHeight()
      TextButton(
        onClick = { feedbackInterfaceImpl.onSubmitButtonClick() },
        modifier = submitButtonModifier,
        content = { FeedbackActionButtonText(textResId = com.android.mcafee.feedback.R.string.ns_feedback_submit_label) }
      )
    }

    AndroidView(
      factory = { context ->
        FrameLayout(context).apply {
          // The id is assigned inside the factory, which runs only when the view is first created.
          // A later change to feedbackContainerId is therefore not applied to an existing
          // container.
          id = feedbackContainerId
          // MATCH_PARENT in both directions makes the container fill the space the Compose host
          // gives it below the button row.
          layoutParams =
            ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
      })

  }
}
