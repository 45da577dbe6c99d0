/*
 * Makes LocationReminderFragment injectable through dagger.android. It declares a subcomponent for
 * the fragment and binds that subcomponent's factory into the multibound map keyed by
 * LocationReminderFragment.class.
 */
package com.zenrivio.safewifi.ui.dagger;

import com.zenrivio.safewifi.ui.fragment.LocationReminderFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = WifiUIFragmentModule_ContributeLocationReminderFragment.LocationReminderFragmentSubcomponent.class
)
public abstract class WifiUIFragmentModule_ContributeLocationReminderFragment {
  private WifiUIFragmentModule_ContributeLocationReminderFragment() {}

  /**
   * IntoMap with ClassKey adds one map entry; if another module binds the same key into the same
   * map, the Dagger build fails.
   */
  @Binds
  @IntoMap
  @ClassKey(LocationReminderFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LocationReminderFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface LocationReminderFragmentSubcomponent extends AndroidInjector<LocationReminderFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LocationReminderFragment> {
    }
  }
}
