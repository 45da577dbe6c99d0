/*
 * Makes CreditAlertDetailFragment injectable. The map entry keyed by its class points to the
 * factory of the nested subcomponent, and that subcomponent performs member injection on the
 * fragment instance.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.ui.fragment.CreditAlertDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        CMFragmentModule_ContributeCreditAlertDetailFragment.CreditAlertDetailFragmentSubcomponent.class
    }
)
public abstract class CMFragmentModule_ContributeCreditAlertDetailFragment {
  // The private constructor blocks instances, since the module holds only abstract bindings that
  // Dagger reads.
  private CMFragmentModule_ContributeCreditAlertDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CreditAlertDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditAlertDetailFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface CreditAlertDetailFragmentSubcomponent extends AndroidInjector<CreditAlertDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditAlertDetailFragment> {}
  }
}
