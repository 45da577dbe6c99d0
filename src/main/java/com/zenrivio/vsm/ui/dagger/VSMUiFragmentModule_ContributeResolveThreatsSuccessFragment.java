/*
 * Registers ResolveThreatsSuccessFragment with dagger.android: a subcomponent declared for it
 * handles injection, and its factory goes into the injector map keyed by the fragment class.
 */
package com.zenrivio.vsm.ui.dagger;

import com.zenrivio.vsm.ui.fragments.ResolveThreatsSuccessFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = VSMUiFragmentModule_ContributeResolveThreatsSuccessFragment.ResolveThreatsSuccessFragmentSubcomponent.class
)
public abstract class VSMUiFragmentModule_ContributeResolveThreatsSuccessFragment {
  private VSMUiFragmentModule_ContributeResolveThreatsSuccessFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ResolveThreatsSuccessFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ResolveThreatsSuccessFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface ResolveThreatsSuccessFragmentSubcomponent extends AndroidInjector<ResolveThreatsSuccessFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResolveThreatsSuccessFragment> {}
  }
}
