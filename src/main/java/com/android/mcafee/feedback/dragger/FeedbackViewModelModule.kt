/*
 * Adds NorthStarFeedbackViewModel to Dagger's multibound ViewModel map, keyed by its class, so a
 * map-backed factory can create it.
 */
package com.android.mcafee.feedback.dragger

import androidx.lifecycle.ViewModel
import com.android.mcafee.dagger.ViewModelKey
import com.android.mcafee.feedback.viewmodel.NorthStarFeedbackViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class FeedbackViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(NorthStarFeedbackViewModel::class)
    protected abstract fun northStarFeedbackViewModel(feedbackViewModel: NorthStarFeedbackViewModel): ViewModel

}
