/*
 * Registers SuspiciousTransactionsDetailsFragment with dagger-android. The module declares a
 * subcomponent that injects the fragment and adds its factory to the map of injector factories
 * under SuspiciousTransactionsDetailsFragment.class, the key dagger-android uses to find it.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.SuspiciousTransactionsDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeSuspiciousTransactionsDetailsFragment.SuspiciousTransactionsDetailsFragmentSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeSuspiciousTransactionsDetailsFragment {
  private FTMFragmentModule_ContributeSuspiciousTransactionsDetailsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SuspiciousTransactionsDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SuspiciousTransactionsDetailsFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface SuspiciousTransactionsDetailsFragmentSubcomponent extends AndroidInjector<SuspiciousTransactionsDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SuspiciousTransactionsDetailsFragment> {}
  }
}
