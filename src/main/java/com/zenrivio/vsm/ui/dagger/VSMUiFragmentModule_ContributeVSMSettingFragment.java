/*
 * Adds an injector factory for VSMSettingFragment to the dagger.android map and declares the
 * subcomponent that factory builds.
 */
package com.zenrivio.vsm.ui.dagger;

import com.zenrivio.vsm.ui.fragments.VSMSettingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = VSMUiFragmentModule_ContributeVSMSettingFragment.VSMSettingFragmentSubcomponent.class
)
public abstract class VSMUiFragmentModule_ContributeVSMSettingFragment {
  private VSMUiFragmentModule_ContributeVSMSettingFragment() {}

  /**
   * Lookup uses the fragment's exact runtime class, so only VSMSettingFragment itself, and none of
   * its subclasses, resolves to this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(VSMSettingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VSMSettingFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface VSMSettingFragmentSubcomponent extends AndroidInjector<VSMSettingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VSMSettingFragment> {}
  }
}
