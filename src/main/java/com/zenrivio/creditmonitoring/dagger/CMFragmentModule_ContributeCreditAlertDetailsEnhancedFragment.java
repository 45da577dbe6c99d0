/*
 * Registers an injector for CreditAlertDetailsEnhancedFragment. A dedicated subcomponent performs
 * the injection, and its factory is bound into the map of AndroidInjector factories under the
 * fragment's class key, so the lookup for that class resolves to it.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.ui.fragment.CreditAlertDetailsEnhancedFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        CMFragmentModule_ContributeCreditAlertDetailsEnhancedFragment.CreditAlertDetailsEnhancedFragmentSubcomponent.class
    }
)
public abstract class CMFragmentModule_ContributeCreditAlertDetailsEnhancedFragment {
  private CMFragmentModule_ContributeCreditAlertDetailsEnhancedFragment() {}

  // Binds adds no logic; it only exposes the subcomponent factory as AndroidInjector.Factory<?> so
  // that it fits the map's value type.
  @Binds
  @IntoMap
  @ClassKey(CreditAlertDetailsEnhancedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditAlertDetailsEnhancedFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface CreditAlertDetailsEnhancedFragmentSubcomponent extends AndroidInjector<CreditAlertDetailsEnhancedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditAlertDetailsEnhancedFragment> {}
  }
}
