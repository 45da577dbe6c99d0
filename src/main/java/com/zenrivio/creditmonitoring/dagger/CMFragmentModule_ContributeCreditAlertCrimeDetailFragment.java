/*
 * Wires CreditAlertCrimeDetailFragment into dagger.android injection by declaring a subcomponent
 * for it and adding that subcomponent's factory to the class-keyed map of injector factories.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.ui.fragment.CreditAlertCrimeDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        CMFragmentModule_ContributeCreditAlertCrimeDetailFragment.CreditAlertCrimeDetailFragmentSubcomponent.class
    }
)
public abstract class CMFragmentModule_ContributeCreditAlertCrimeDetailFragment {
  private CMFragmentModule_ContributeCreditAlertCrimeDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CreditAlertCrimeDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditAlertCrimeDetailFragmentSubcomponent.Factory factory);

  // AndroidInjector supplies the inject method for the fragment, and the nested Factory takes the
  // fragment instance in create and returns a subcomponent bound to it.
  @Subcomponent
  public interface CreditAlertCrimeDetailFragmentSubcomponent extends AndroidInjector<CreditAlertCrimeDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditAlertCrimeDetailFragment> {}
  }
}
