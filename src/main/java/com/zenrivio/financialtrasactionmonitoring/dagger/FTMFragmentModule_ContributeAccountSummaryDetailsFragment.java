/*
 * Registers AccountSummaryDetailsFragment for dagger-android injection by declaring a subcomponent
 * for it and adding that subcomponent's factory to the injector factory map under the fragment's
 * class key. Each injection request for the fragment goes through this factory to create an
 * injector.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.AccountSummaryDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeAccountSummaryDetailsFragment.AccountSummaryDetailsFragmentSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeAccountSummaryDetailsFragment {
  /**
   * The private constructor keeps the module from being instantiated; Dagger reads only its
   * abstract declarations.
   */
  private FTMFragmentModule_ContributeAccountSummaryDetailsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AccountSummaryDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountSummaryDetailsFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface AccountSummaryDetailsFragmentSubcomponent extends AndroidInjector<AccountSummaryDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountSummaryDetailsFragment> {}
  }
}
