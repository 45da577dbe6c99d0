/*
 * Adds NorthStarFeedbackFragment to the class-keyed map of AndroidInjector factories. It binds the
 * Factory of the nested subcomponent declared in the module annotation, so a request to inject
 * that fragment resolves to this subcomponent.
 */
package com.android.mcafee.feedback.dragger;

import com.android.mcafee.feedback.ui.NorthStarFeedbackFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FeedbackFragmentModule_ContributeNorthStarFeedbackFragment.NorthStarFeedbackFragmentSubcomponent.class)
public abstract class FeedbackFragmentModule_ContributeNorthStarFeedbackFragment {
  private FeedbackFragmentModule_ContributeNorthStarFeedbackFragment() {
  }

  /**
   * Builds a Dagger Subcomponent for {@link NorthStarFeedbackFragment}.
   */
  @Binds
  @IntoMap
  @ClassKey(NorthStarFeedbackFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NorthStarFeedbackFragmentSubcomponent.Factory factory);

  /**
   * Declares no modules of its own, so it injects using bindings visible from its parent graph.
   */
  @Subcomponent
  public interface NorthStarFeedbackFragmentSubcomponent extends AndroidInjector<NorthStarFeedbackFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NorthStarFeedbackFragment> {
    }
  }
}
