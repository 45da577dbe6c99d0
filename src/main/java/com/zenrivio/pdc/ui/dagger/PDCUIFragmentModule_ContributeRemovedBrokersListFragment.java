/*
 * Wires RemovedBrokersListFragment into Dagger Android injection. The module declares a
 * subcomponent for that fragment and puts the subcomponent's factory into a multibound map keyed
 * by the fragment's class. Dagger only reads the annotations, and the module is never
 * instantiated.
 */
package com.zenrivio.pdc.ui.dagger;

import com.zenrivio.pdc.ui.fragment.RemovedBrokersListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = PDCUIFragmentModule_ContributeRemovedBrokersListFragment.RemovedBrokersListFragmentSubcomponent.class
)
public abstract class PDCUIFragmentModule_ContributeRemovedBrokersListFragment {
  private PDCUIFragmentModule_ContributeRemovedBrokersListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RemovedBrokersListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RemovedBrokersListFragmentSubcomponent.Factory factory);

  /**
   * The subcomponent has no modules of its own, so it injects only from bindings its parent can
   * see.
   */
  @Subcomponent
  public interface RemovedBrokersListFragmentSubcomponent
      extends AndroidInjector<RemovedBrokersListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RemovedBrokersListFragment> {}
  }
}
