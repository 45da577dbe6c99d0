/*
 * Declares a subcomponent that injects VSMOnBoardingLandingFragment and adds its factory to
 * dagger.android's injector map. The entry appears only in components that include this module.
 */
package com.zenrivio.vsm.ui.dagger;

import com.zenrivio.vsm.ui.fragments.VSMOnBoardingLandingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = VSMUiFragmentModule_ContributeVSMOnBoardingLandingFragment.VSMOnBoardingLandingFragmentSubcomponent.class
)
public abstract class VSMUiFragmentModule_ContributeVSMOnBoardingLandingFragment {
  private VSMUiFragmentModule_ContributeVSMOnBoardingLandingFragment() {}

  /**
   * A second binding under the same class key in that component is rejected as a duplicate map key
   * when the component is built.
   */
  @Binds
  @IntoMap
  @ClassKey(VSMOnBoardingLandingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VSMOnBoardingLandingFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface VSMOnBoardingLandingFragmentSubcomponent extends AndroidInjector<VSMOnBoardingLandingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VSMOnBoardingLandingFragment> {}
  }
}
