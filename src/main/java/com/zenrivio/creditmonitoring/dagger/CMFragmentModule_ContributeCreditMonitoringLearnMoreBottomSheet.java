/*
 * Supplies the injector for CreditMonitoringLearnMoreBottomSheet. A nested subcomponent does the
 * injection, and its factory is placed in the class-keyed map of injector factories so the lookup
 * for this bottom sheet returns it.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringLearnMoreBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        CMFragmentModule_ContributeCreditMonitoringLearnMoreBottomSheet.CreditMonitoringLearnMoreBottomSheetSubcomponent.class
    }
)
public abstract class CMFragmentModule_ContributeCreditMonitoringLearnMoreBottomSheet {
  // No instances are needed, because Dagger reads the abstract Binds method and the subcomponent
  // declaration, not objects of this class.
  private CMFragmentModule_ContributeCreditMonitoringLearnMoreBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(CreditMonitoringLearnMoreBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditMonitoringLearnMoreBottomSheetSubcomponent.Factory factory);

  @Subcomponent
  public interface CreditMonitoringLearnMoreBottomSheetSubcomponent extends AndroidInjector<CreditMonitoringLearnMoreBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditMonitoringLearnMoreBottomSheet> {}
  }
}
