package com.android.mcafee.feedback.ui

/**
 * Callbacks for the feedback screen's close and submit buttons
 */
interface NorthStartFeedbackInterfaceImpl {
    /**
     * Closes the form and leaves the screen.
     */
    fun onCloseButtonClick()
    /**
     * Moves the loaded form to its next step.
     */
    fun onSubmitButtonClick()
}
