package com.zenrivio.parental.dagger;

import com.zenrivio.parental.fragment.ScreenTimeScheduleFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Binds the injector subcomponent for ScreenTimeScheduleFragment; the edit fragment has its own
 * module and is not covered here.
 */
@dagger.Module(
    subcomponents = ParentalControlsUIFragmentModule_ContributeScreenTimeScheduleFragment.ScreenTimeScheduleFragmentSubcomponent.class
)
public abstract class ParentalControlsUIFragmentModule_ContributeScreenTimeScheduleFragment {
  private ParentalControlsUIFragmentModule_ContributeScreenTimeScheduleFragment() {}

  @Subcomponent
  public interface ScreenTimeScheduleFragmentSubcomponent extends AndroidInjector<ScreenTimeScheduleFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ScreenTimeScheduleFragment> {
    }
  }
}
