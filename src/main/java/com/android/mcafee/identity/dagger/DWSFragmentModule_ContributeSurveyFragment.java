/*
 * Registers SurveyFragment with dagger.android. Its class maps to the factory of the subcomponent
 * declared here, which injects the fragment's members when it asks for injection.
 */
package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.survey.fragment.SurveyFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                DWSFragmentModule_ContributeSurveyFragment.SurveyFragmentSubcomponent.class,
        })
public abstract class DWSFragmentModule_ContributeSurveyFragment {
  // Blocks instantiation, because Dagger only reads this module for its declarations.
  private DWSFragmentModule_ContributeSurveyFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SurveyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SurveyFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface SurveyFragmentSubcomponent extends AndroidInjector<SurveyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SurveyFragment> {}
  }
}
