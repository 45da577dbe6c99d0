/*
 * Registers VSMMainScanFragment with dagger.android by declaring an injector subcomponent for it
 * and binding that subcomponent's factory under the fragment's class.
 */
package com.zenrivio.vsm.ui.dagger;

import com.zenrivio.vsm.ui.fragments.VSMMainScanFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = VSMUiFragmentModule_ContributeVSMMainScanFragment.VSMMainScanFragmentSubcomponent.class
)
public abstract class VSMUiFragmentModule_ContributeVSMMainScanFragment {
  private VSMUiFragmentModule_ContributeVSMMainScanFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VSMMainScanFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VSMMainScanFragmentSubcomponent.Factory factory);

  /**
   * The subcomponent has no modules, so each dependency VSMMainScanFragment injects must already
   * be bound in the parent component.
   */
  @Subcomponent
  public interface VSMMainScanFragmentSubcomponent extends AndroidInjector<VSMMainScanFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VSMMainScanFragment> {}
  }
}
