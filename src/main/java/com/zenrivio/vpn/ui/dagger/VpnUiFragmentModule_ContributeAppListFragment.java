/*
 * Registers how AppListFragment instances get their members injected, by tying the fragment class
 * to a per-fragment subcomponent factory in the dagger.android injector map.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.fragment.AppListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {
        VpnUiFragmentModule_ContributeAppListFragment.AppListFragmentSubcomponent.class,
}
)
public abstract class VpnUiFragmentModule_ContributeAppListFragment {
  private VpnUiFragmentModule_ContributeAppListFragment() {}

  // Dagger treats this abstract method only as a declaration. The factory becomes a value in a map
  // keyed by AppListFragment.class, so an injector lookup by the fragment's exact runtime class
  // finds it.
  @Binds
  @IntoMap
  @ClassKey(AppListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AppListFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface AppListFragmentSubcomponent extends AndroidInjector<AppListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppListFragment> {}
  }
}
