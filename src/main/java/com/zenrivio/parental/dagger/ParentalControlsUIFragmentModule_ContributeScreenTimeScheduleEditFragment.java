/*
 * Declares an injector subcomponent for ScreenTimeScheduleEditFragment and binds that
 * subcomponent's factory into the AndroidInjector map, with the fragment class as key, so
 * injection of the fragment can look the factory up by type.
 */
package com.zenrivio.parental.dagger;

import com.zenrivio.parental.fragment.ScreenTimeScheduleEditFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ParentalControlsUIFragmentModule_ContributeScreenTimeScheduleEditFragment.ScreenTimeScheduleEditFragmentSubcomponent.class
)
public abstract class ParentalControlsUIFragmentModule_ContributeScreenTimeScheduleEditFragment {
  private ParentalControlsUIFragmentModule_ContributeScreenTimeScheduleEditFragment() {}

  /**
   * The entry is keyed by the fragment's class; a second binding with the same key in one
   * component would be rejected.
   */
  @Binds
  @IntoMap
  @ClassKey(ScreenTimeScheduleEditFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ScreenTimeScheduleEditFragmentSubcomponent.Factory factory);

  /**
   * Each call to its Factory yields a fresh subcomponent whose injector sets the fragment's
   * injected fields.
   */
  @Subcomponent
  public interface ScreenTimeScheduleEditFragmentSubcomponent extends AndroidInjector<ScreenTimeScheduleEditFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ScreenTimeScheduleEditFragment> {
    }
  }
}
