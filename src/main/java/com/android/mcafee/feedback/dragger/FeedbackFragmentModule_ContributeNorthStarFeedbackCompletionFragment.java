/*
 * Registers an AndroidInjector factory for NorthStarFeedbackCompletionFragment in the class-keyed
 * injector map. bindAndroidInjectorFactory binds the Factory of the subcomponent named in the
 * module annotation under that fragment's class. Injecting the fragment then builds this
 * subcomponent.
 */
package com.android.mcafee.feedback.dragger;

import com.android.mcafee.feedback.ui.NorthStarFeedbackCompletionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FeedbackFragmentModule_ContributeNorthStarFeedbackCompletionFragment.NorthStarFeedbackCompletionFragmentSubcomponent.class)
public abstract class FeedbackFragmentModule_ContributeNorthStarFeedbackCompletionFragment {
  /**
   * The private constructor means the module is only read for its bindings and is never
   * instantiated.
   */
  private FeedbackFragmentModule_ContributeNorthStarFeedbackCompletionFragment() {
  }

  /**
   * Builds a Dagger Subcomponent for {@link NorthStarFeedbackCompletionFragment}.
   */
  @Binds
  @IntoMap
  @ClassKey(NorthStarFeedbackCompletionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NorthStarFeedbackCompletionFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface NorthStarFeedbackCompletionFragmentSubcomponent extends AndroidInjector<NorthStarFeedbackCompletionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NorthStarFeedbackCompletionFragment> {
    }
  }
}
