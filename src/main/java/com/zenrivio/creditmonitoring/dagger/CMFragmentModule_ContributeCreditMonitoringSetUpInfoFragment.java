/*
 * Registers CreditMonitoringSetUpInfoFragment with dagger.android. The subcomponent declared here
 * injects that fragment, and the binding stores its factory in the map of injector factories under
 * the fragment's class key.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringSetUpInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        CMFragmentModule_ContributeCreditMonitoringSetUpInfoFragment.CreditMonitoringSetUpInfoFragmentSubcomponent.class
    }
)
public abstract class CMFragmentModule_ContributeCreditMonitoringSetUpInfoFragment {
  private CMFragmentModule_ContributeCreditMonitoringSetUpInfoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CreditMonitoringSetUpInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditMonitoringSetUpInfoFragmentSubcomponent.Factory factory);

  // No modules are listed on the Subcomponent annotation, so this subcomponent adds no bindings
  // and relies on those of the component that installs the module.
  @Subcomponent
  public interface CreditMonitoringSetUpInfoFragmentSubcomponent extends AndroidInjector<CreditMonitoringSetUpInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditMonitoringSetUpInfoFragment> {}
  }
}
