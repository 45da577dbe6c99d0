/*
 * Registers AccountDetailFragment with dagger-android. It declares a subcomponent whose injector
 * targets that fragment, and binds the subcomponent's factory into a map keyed by the fragment's
 * class, so a lookup by AccountDetailFragment.class returns the factory that builds its injector.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.AccountDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeAccountDetailFragment.AccountDetailFragmentSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeAccountDetailFragment {
  private FTMFragmentModule_ContributeAccountDetailFragment() {}

  /**
   * A second binding keyed on the same class in the same graph would be rejected by Dagger as a
   * duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountDetailFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface AccountDetailFragmentSubcomponent extends AndroidInjector<AccountDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountDetailFragment> {}
  }
}
