/*
 * Adds CreditFreezeLearnMoreFragment to the classes the dagger.android map can inject, by pairing
 * that class key with the factory of a subcomponent dedicated to it.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.ui.fragment.CreditFreezeLearnMoreFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        CMFragmentModule_ContributeCreditFreezeLearnMoreFragment.CreditFreezeLearnMoreFragmentSubcomponent.class
    }
)
public abstract class CMFragmentModule_ContributeCreditFreezeLearnMoreFragment {
  private CMFragmentModule_ContributeCreditFreezeLearnMoreFragment() {}

  // Lookup is by exact class, so this entry matches only CreditFreezeLearnMoreFragment and not the
  // similarly named bottom sheet registered in its own module.
  @Binds
  @IntoMap
  @ClassKey(CreditFreezeLearnMoreFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditFreezeLearnMoreFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface CreditFreezeLearnMoreFragmentSubcomponent extends AndroidInjector<CreditFreezeLearnMoreFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditFreezeLearnMoreFragment> {}
  }
}
