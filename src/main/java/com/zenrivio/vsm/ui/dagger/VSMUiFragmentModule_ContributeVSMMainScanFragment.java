package com.zenrivio.vsm.ui.dagger;

import com.zenrivio.vsm.ui.fragments.VSMMainScanFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent that injects VSMMainScanFragment. The parent component must include
 * this module, or injection of the fragment fails.
 */
@Module(
    subcomponents = VSMUiFragmentModule_ContributeVSMMainScanFragment.VSMMainScanFragmentSubcomponent.class
)
public abstract class VSMUiFragmentModule_ContributeVSMMainScanFragment {
  private VSMUiFragmentModule_ContributeVSMMainScanFragment() {}

  @Subcomponent
  public interface VSMMainScanFragmentSubcomponent extends AndroidInjector<VSMMainScanFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VSMMainScanFragment> {}
  }
}
