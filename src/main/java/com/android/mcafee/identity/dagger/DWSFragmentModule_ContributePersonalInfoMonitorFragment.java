package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.DWSMainFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module registers the injector for DWSMainFragment, whatever its own class name says.
 */
@dagger.Module(
        subcomponents = {
                DWSFragmentModule_ContributePersonalInfoMonitorFragment.DWSMainFragmentSubcomponent.class,
        })
public abstract class DWSFragmentModule_ContributePersonalInfoMonitorFragment {
  // Never instantiated; the module exists only for its annotations.
  private DWSFragmentModule_ContributePersonalInfoMonitorFragment() {}

  @Subcomponent
  public interface DWSMainFragmentSubcomponent extends AndroidInjector<DWSMainFragment> {
    /**
     * Builds one injector per DWSMainFragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DWSMainFragment> {}
  }
}
