package com.android.mcafee.feedback.ui

/**
 * Implemented by the screen host so the composable does not handle navigation.
 */
interface FeedbackCompletionUIEventListener {
    /**
     * Close button click event handler
     */
    fun onCloseButtonClick()
}
