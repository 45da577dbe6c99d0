/*
 * Registers a map entry keyed by SplashFragment's class in the AndroidInjector factory map. The
 * entry points at the factory of a subcomponent that injects that fragment.
 */
package com.android.mcafee.ui.framework.dagger;

import com.android.mcafee.ui.framework.SplashFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeMovieListFragment.SplashFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeMovieListFragment {
  private FragmentModule_ContributeMovieListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SplashFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashFragmentSubcomponent.Factory factory);

  /**
   * No modules are declared, so injection relies on bindings from the parent component.
   */
  @Subcomponent
  public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashFragment> {}
  }
}
