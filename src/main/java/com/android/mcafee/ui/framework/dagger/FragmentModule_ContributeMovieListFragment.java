package com.android.mcafee.ui.framework.dagger;

import com.android.mcafee.ui.framework.SplashFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = FragmentModule_ContributeMovieListFragment.SplashFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeMovieListFragment {
  private FragmentModule_ContributeMovieListFragment() {}

  /**
   * Subcomponent for SplashFragment, despite the movie list name of the module. It has no modules
   * of its own.
   */
  @Subcomponent
  public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashFragment> {}
  }
}
