/*
 * Wires DWSMainFragment into dagger.android. The subcomponent's factory is stored in the injector
 * factory map under the DWSMainFragment class, and lookup at injection time uses the runtime class
 * of the fragment being injected.
 */
package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.DWSMainFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                DWSFragmentModule_ContributePersonalInfoMonitorFragment.DWSMainFragmentSubcomponent.class,
        })
public abstract class DWSFragmentModule_ContributePersonalInfoMonitorFragment {
  private DWSFragmentModule_ContributePersonalInfoMonitorFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DWSMainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DWSMainFragmentSubcomponent.Factory factory);

  // The subcomponent is a child of whichever component installs this module, so the fragment can
  // receive bindings from that parent.
  @Subcomponent
  public interface DWSMainFragmentSubcomponent extends AndroidInjector<DWSMainFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DWSMainFragment> {}
  }
}
