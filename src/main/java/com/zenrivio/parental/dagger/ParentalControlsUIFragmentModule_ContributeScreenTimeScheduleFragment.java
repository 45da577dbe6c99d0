/*
 * Makes ScreenTimeScheduleFragment injectable: the factory of its subcomponent goes into the
 * AndroidInjector map under the fragment's class, and a lookup by that class returns it.
 */
package com.zenrivio.parental.dagger;

import com.zenrivio.parental.fragment.ScreenTimeScheduleFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ParentalControlsUIFragmentModule_ContributeScreenTimeScheduleFragment.ScreenTimeScheduleFragmentSubcomponent.class
)
public abstract class ParentalControlsUIFragmentModule_ContributeScreenTimeScheduleFragment {
  private ParentalControlsUIFragmentModule_ContributeScreenTimeScheduleFragment() {}

  /**
   * Class keys in this map must be unique within a component, so this fragment can have only one
   * such entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ScreenTimeScheduleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ScreenTimeScheduleFragmentSubcomponent.Factory factory);

  /**
   * The Factory builds a new subcomponent for each injection; that subcomponent's injector fills
   * ScreenTimeScheduleFragment's injected members.
   */
  @Subcomponent
  public interface ScreenTimeScheduleFragmentSubcomponent extends AndroidInjector<ScreenTimeScheduleFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ScreenTimeScheduleFragment> {
    }
  }
}
