package com.zenrivio.vsm.ui.dagger;

import com.zenrivio.vsm.ui.fragments.TrustedListFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent that injects TrustedListFragment. The parent component must include
 * this module, or injection of the fragment fails.
 */
@Module(
    subcomponents = VSMUiFragmentModule_ContributeTrustedListFragment.TrustedListFragmentSubcomponent.class
)
public abstract class VSMUiFragmentModule_ContributeTrustedListFragment {
  private VSMUiFragmentModule_ContributeTrustedListFragment() {}

  @Subcomponent
  public interface TrustedListFragmentSubcomponent extends AndroidInjector<TrustedListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrustedListFragment> {}
  }
}
