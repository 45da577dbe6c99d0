/*
 * Binds the factory of a ChildUsersFragment injector subcomponent into the AndroidInjector map,
 * keyed by the fragment class, so that class resolves to this factory when injected.
 */
package com.zenrivio.parental.dagger;

import com.zenrivio.parental.fragment.ChildUsersFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ParentalControlsUIFragmentModule_ContributeChildUsersFragment.ChildUsersFragmentSubcomponent.class
)
public abstract class ParentalControlsUIFragmentModule_ContributeChildUsersFragment {
  private ParentalControlsUIFragmentModule_ContributeChildUsersFragment() {}

  /**
   * The entry goes into a map keyed by class; the key must be unique within the component.
   */
  @Binds
  @IntoMap
  @ClassKey(ChildUsersFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChildUsersFragmentSubcomponent.Factory factory);

  /**
   * The Factory makes a new subcomponent for each request, and its injector fills
   * ChildUsersFragment's injected members.
   */
  @Subcomponent
  public interface ChildUsersFragmentSubcomponent extends AndroidInjector<ChildUsersFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChildUsersFragment> {
    }
  }
}
