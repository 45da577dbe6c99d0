/*
 * Registers FTMSetupLearnMoreFragment for dagger-android injection. The module declares a
 * subcomponent typed to that fragment and contributes the subcomponent's factory to the
 * class-keyed injector factory map, so the fragment finds it by FTMSetupLearnMoreFragment.class.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.FTMSetupLearnMoreFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeFTMSetupIntroductionFragment.FTMSetupLearnMoreFragmentSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeFTMSetupIntroductionFragment {
  private FTMFragmentModule_ContributeFTMSetupIntroductionFragment() {}

  /**
   * The key and the subcomponent both name FTMSetupLearnMoreFragment; both must change together if
   * the target class changes.
   */
  @Binds
  @IntoMap
  @ClassKey(FTMSetupLearnMoreFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FTMSetupLearnMoreFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface FTMSetupLearnMoreFragmentSubcomponent extends AndroidInjector<FTMSetupLearnMoreFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FTMSetupLearnMoreFragment> {}
  }
}
