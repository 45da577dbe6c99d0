/*
 * Gives WebFiltersFragment an injector subcomponent and binds that subcomponent's factory into the
 * AndroidInjector map under the fragment's class.
 */
package com.zenrivio.parental.dagger;

import com.zenrivio.parental.fragment.WebFiltersFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ParentalControlsUIFragmentModule_ContributeWebFiltersFragment.WebFiltersFragmentSubcomponent.class
)
public abstract class ParentalControlsUIFragmentModule_ContributeWebFiltersFragment {
  private ParentalControlsUIFragmentModule_ContributeWebFiltersFragment() {}

  /**
   * Class-keyed entry; a component's map accepts only one binding per key, so this must be the
   * only entry for this fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(WebFiltersFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebFiltersFragmentSubcomponent.Factory factory);

  /**
   * The Factory builds one subcomponent per request, whose injector fills the fragment's injected
   * members.
   */
  @Subcomponent
  public interface WebFiltersFragmentSubcomponent extends AndroidInjector<WebFiltersFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WebFiltersFragment> {
    }
  }
}
