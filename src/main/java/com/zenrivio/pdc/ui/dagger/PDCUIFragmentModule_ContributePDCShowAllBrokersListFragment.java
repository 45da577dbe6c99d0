/*
 * Wires PDCShowAllBrokersListFragment into Dagger Android injection. The module declares a
 * subcomponent for that fragment and puts the subcomponent's factory into a multibound map keyed
 * by the fragment's class. Dagger only reads the annotations, and the private constructor keeps
 * the module from being instantiated.
 */
package com.zenrivio.pdc.ui.dagger;

import com.zenrivio.pdc.ui.fragment.PDCShowAllBrokersListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = PDCUIFragmentModule_ContributePDCShowAllBrokersListFragment.PDCShowAllBrokersListFragmentSubcomponent.class
)
public abstract class PDCUIFragmentModule_ContributePDCShowAllBrokersListFragment {
  private PDCUIFragmentModule_ContributePDCShowAllBrokersListFragment() {}

  /**
   * Binds rather than provides, so no code runs here. A second ClassKey entry for the same
   * fragment class would fail the map multibinding when the graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(PDCShowAllBrokersListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PDCShowAllBrokersListFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface PDCShowAllBrokersListFragmentSubcomponent
      extends AndroidInjector<PDCShowAllBrokersListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PDCShowAllBrokersListFragment> {}
  }
}
