/*
 * Makes ScheduleScanSettingFragment injectable through dagger.android by binding a dedicated
 * subcomponent's factory into the injector map under that fragment's class.
 */
package com.zenrivio.vsm.ui.dagger;

import com.zenrivio.vsm.ui.fragments.ScheduleScanSettingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = VSMUiFragmentModule_ContributeScheduleScanSettingFragment.ScheduleScanSettingFragmentSubcomponent.class
)
public abstract class VSMUiFragmentModule_ContributeScheduleScanSettingFragment {
  private VSMUiFragmentModule_ContributeScheduleScanSettingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ScheduleScanSettingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ScheduleScanSettingFragmentSubcomponent.Factory factory);

  /**
   * The subcomponent has no modules, so whatever the fragment injects must come from bindings in
   * the enclosing component.
   */
  @Subcomponent
  public interface ScheduleScanSettingFragmentSubcomponent extends AndroidInjector<ScheduleScanSettingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScheduleScanSettingFragment> {}
  }
}
