/*
 * Enables injection of CreditMonitoringEducationBottomSheetFragment. This module owns a
 * subcomponent for that fragment and binds the subcomponent's factory into the map of
 * AndroidInjector factories, keyed by the fragment class, from which the injector picks the
 * factory for the fragment being injected.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringEducationBottomSheetFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        CMFragmentModule_ContributeCreditMonitoringEducationBottomSheetFragment.CreditMonitoringEducationBottomSheetFragmentSubcomponent.class
    }
)
public abstract class CMFragmentModule_ContributeCreditMonitoringEducationBottomSheetFragment {
  private CMFragmentModule_ContributeCreditMonitoringEducationBottomSheetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CreditMonitoringEducationBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditMonitoringEducationBottomSheetFragmentSubcomponent.Factory factory);

  // The subcomponent lists no modules of its own, so whatever it injects must come from the
  // component that installs this module.
  @Subcomponent
  public interface CreditMonitoringEducationBottomSheetFragmentSubcomponent extends AndroidInjector<CreditMonitoringEducationBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditMonitoringEducationBottomSheetFragment> {}
  }
}
