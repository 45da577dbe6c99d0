/*
 * Dagger module that registers the two feedback fragments with dagger.android so they can be
 * injected.
 */
package com.android.mcafee.feedback.dragger

import com.android.mcafee.feedback.ui.NorthStarFeedbackCompletionFragment
import com.android.mcafee.feedback.ui.NorthStarFeedbackFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FeedbackFragmentModule {

    /**
     * Each annotated method makes Dagger generate a subcomponent that injects that fragment type.
     */
    @ContributesAndroidInjector
    abstract fun contributeNorthStarFeedbackFragment(): NorthStarFeedbackFragment

    @ContributesAndroidInjector
    abstract fun contributeNorthStarFeedbackCompletionFragment(): NorthStarFeedbackCompletionFragment
}
