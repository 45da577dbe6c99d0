/*
 * Adds ResolveAllThreatSuccessFragment to the class-keyed map of injector factories and pairs it
 * with a subcomponent that performs its member injection.
 */
package com.zenrivio.vsm.ui.dagger;

import com.zenrivio.vsm.ui.fragments.ResolveAllThreatSuccessFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = VSMUiFragmentModule_ContributeResolveAllThreatSuccessFragment.ResolveAllThreatSuccessFragmentSubcomponent.class
)
public abstract class VSMUiFragmentModule_ContributeResolveAllThreatSuccessFragment {
  /**
   * The private constructor prevents outside instantiation; the class works only through its
   * annotations.
   */
  private VSMUiFragmentModule_ContributeResolveAllThreatSuccessFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ResolveAllThreatSuccessFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ResolveAllThreatSuccessFragmentSubcomponent.Factory factory);

  /**
   * No modules are listed here, so every dependency the fragment injects must be bound in the
   * parent component.
   */
  @Subcomponent
  public interface ResolveAllThreatSuccessFragmentSubcomponent extends AndroidInjector<ResolveAllThreatSuccessFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResolveAllThreatSuccessFragment> {}
  }
}
