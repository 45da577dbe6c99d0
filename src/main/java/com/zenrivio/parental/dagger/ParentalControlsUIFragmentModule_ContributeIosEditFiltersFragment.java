/*
 * Wires IosEditFiltersFragment into map-based injection: a subcomponent is declared for it, and
 * that subcomponent's factory is bound into the AndroidInjector map with the fragment class as
 * key.
 */
package com.zenrivio.parental.dagger;

import com.zenrivio.parental.fragment.IosEditFiltersFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ParentalControlsUIFragmentModule_ContributeIosEditFiltersFragment.IosEditFiltersFragmentSubcomponent.class
)
public abstract class ParentalControlsUIFragmentModule_ContributeIosEditFiltersFragment {
  private ParentalControlsUIFragmentModule_ContributeIosEditFiltersFragment() {}

  /**
   * The key is the fragment class, and keys must be unique within a component's map.
   */
  @Binds
  @IntoMap
  @ClassKey(IosEditFiltersFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IosEditFiltersFragmentSubcomponent.Factory factory);

  /**
   * Each Factory call yields a new subcomponent whose injector sets the fragment's injected
   * fields.
   */
  @Subcomponent
  public interface IosEditFiltersFragmentSubcomponent extends AndroidInjector<IosEditFiltersFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<IosEditFiltersFragment> {
    }
  }
}
