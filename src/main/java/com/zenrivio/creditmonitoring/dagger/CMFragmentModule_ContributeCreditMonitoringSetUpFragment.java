/*
 * Lets CreditMonitoringSetUpFragment be injected through dagger.android by declaring its
 * subcomponent and adding that subcomponent's factory to the injector map under the fragment's
 * class.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringSetUpFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        CMFragmentModule_ContributeCreditMonitoringSetUpFragment.CreditMonitoringSetUpFragmentSubcomponent.class
    }
)
public abstract class CMFragmentModule_ContributeCreditMonitoringSetUpFragment {
  private CMFragmentModule_ContributeCreditMonitoringSetUpFragment() {}

  // The map key and the subcomponent's type argument both name CreditMonitoringSetUpFragment,
  // which keeps lookup and injection aligned for that class.
  @Binds
  @IntoMap
  @ClassKey(CreditMonitoringSetUpFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditMonitoringSetUpFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface CreditMonitoringSetUpFragmentSubcomponent extends AndroidInjector<CreditMonitoringSetUpFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditMonitoringSetUpFragment> {}
  }
}
