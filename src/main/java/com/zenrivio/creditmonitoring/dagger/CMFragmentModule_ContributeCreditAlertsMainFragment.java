/*
 * Connects CreditAlertsMainFragment to dagger.android. When that fragment is injected, the class
 * key on the binding selects this module's subcomponent factory, and the subcomponent does the
 * injecting.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.ui.fragment.CreditAlertsMainFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        CMFragmentModule_ContributeCreditAlertsMainFragment.CreditAlertsMainFragmentSubcomponent.class
    }
)
public abstract class CMFragmentModule_ContributeCreditAlertsMainFragment {
  private CMFragmentModule_ContributeCreditAlertsMainFragment() {}

  // Without this binding there is no map entry for CreditAlertsMainFragment, so no factory would
  // be found for it at injection time.
  @Binds
  @IntoMap
  @ClassKey(CreditAlertsMainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditAlertsMainFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface CreditAlertsMainFragmentSubcomponent extends AndroidInjector<CreditAlertsMainFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditAlertsMainFragment> {}
  }
}
