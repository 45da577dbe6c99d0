package com.zenrivio.vsm.ui.dagger;

import com.zenrivio.vsm.ui.fragments.ScheduleScanSettingFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent that injects ScheduleScanSettingFragment. The parent component must
 * include this module, or injection of the fragment fails.
 */
@Module(
    subcomponents = VSMUiFragmentModule_ContributeScheduleScanSettingFragment.ScheduleScanSettingFragmentSubcomponent.class
)
public abstract class VSMUiFragmentModule_ContributeScheduleScanSettingFragment {
  private VSMUiFragmentModule_ContributeScheduleScanSettingFragment() {}

  @Subcomponent
  public interface ScheduleScanSettingFragmentSubcomponent extends AndroidInjector<ScheduleScanSettingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScheduleScanSettingFragment> {}
  }
}
