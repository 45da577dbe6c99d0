/*
 * Binds the factory of a WebEditFiltersFragment injector subcomponent into the AndroidInjector
 * map, keyed by the fragment class, so injecting that fragment resolves to this factory.
 */
package com.zenrivio.parental.dagger;

import com.zenrivio.parental.fragment.WebEditFiltersFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ParentalControlsUIFragmentModule_ContributeWebEditFiltersFragment.WebEditFiltersFragmentSubcomponent.class
)
public abstract class ParentalControlsUIFragmentModule_ContributeWebEditFiltersFragment {
  /**
   * The constructor is private and the class abstract, so it only carries bindings and is never
   * instantiated.
   */
  private ParentalControlsUIFragmentModule_ContributeWebEditFiltersFragment() {}

  /**
   * Map entry keyed by class; only one binding per key is allowed in a component.
   */
  @Binds
  @IntoMap
  @ClassKey(WebEditFiltersFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebEditFiltersFragmentSubcomponent.Factory factory);

  /**
   * Its injector sets WebEditFiltersFragment's injected fields; one is built per factory call.
   */
  @Subcomponent
  public interface WebEditFiltersFragmentSubcomponent extends AndroidInjector<WebEditFiltersFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WebEditFiltersFragment> {
    }
  }
}
