/*
 * Contributes VSMInAppLandingFragment to the class-keyed injector map, together with the
 * subcomponent that performs its injection, once a component includes this module.
 */
package com.zenrivio.vsm.ui.dagger;

import com.zenrivio.vsm.ui.fragments.VSMInAppLandingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = VSMUiFragmentModule_ContributeVSMInAppLandingFragment.VSMInAppLandingFragmentSubcomponent.class
)
public abstract class VSMUiFragmentModule_ContributeVSMInAppLandingFragment {
  private VSMUiFragmentModule_ContributeVSMInAppLandingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VSMInAppLandingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VSMInAppLandingFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface VSMInAppLandingFragmentSubcomponent extends AndroidInjector<VSMInAppLandingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VSMInAppLandingFragment> {}
  }
}
