/*
 * Ties CoppaFragment to its own injector subcomponent by binding that subcomponent's factory into
 * the AndroidInjector map under the CoppaFragment class.
 */
package com.zenrivio.parental.dagger;

import com.zenrivio.parental.fragment.CoppaFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents attribute is what adds the nested subcomponent to whatever component includes
 * this module.
 */
@dagger.Module(
    subcomponents = ParentalControlsUIFragmentModule_ContributeCoppaPrivacyFragment.CoppaFragmentSubcomponent.class
)
public abstract class ParentalControlsUIFragmentModule_ContributeCoppaPrivacyFragment {
  private ParentalControlsUIFragmentModule_ContributeCoppaPrivacyFragment() {}

  /**
   * Keyed by class, so this binding must be the only one for CoppaFragment in a component's map.
   */
  @Binds
  @IntoMap
  @ClassKey(CoppaFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CoppaFragmentSubcomponent.Factory factory);

  /**
   * Its injector sets CoppaFragment's injected fields; the Factory builds one per request.
   */
  @Subcomponent
  public interface CoppaFragmentSubcomponent extends AndroidInjector<CoppaFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CoppaFragment> {
    }
  }
}
