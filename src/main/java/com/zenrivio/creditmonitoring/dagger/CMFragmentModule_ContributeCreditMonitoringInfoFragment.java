/*
 * Makes CreditMonitoringInfoFragment injectable by dagger.android. The fragment's class keys a map
 * entry whose value is the factory for the subcomponent declared below.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        CMFragmentModule_ContributeCreditMonitoringInfoFragment.CreditMonitoringInfoFragmentSubcomponent.class
    }
)
public abstract class CMFragmentModule_ContributeCreditMonitoringInfoFragment {
  private CMFragmentModule_ContributeCreditMonitoringInfoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CreditMonitoringInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditMonitoringInfoFragmentSubcomponent.Factory factory);

  // Each create call on the nested Factory yields a subcomponent for one fragment instance, which
  // then injects that instance's members.
  @Subcomponent
  public interface CreditMonitoringInfoFragmentSubcomponent extends AndroidInjector<CreditMonitoringInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditMonitoringInfoFragment> {}
  }
}
