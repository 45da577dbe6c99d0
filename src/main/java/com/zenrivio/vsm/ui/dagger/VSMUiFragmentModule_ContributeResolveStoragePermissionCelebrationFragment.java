/*
 * Contributes an injector factory for StoragePermissionCelebrationFragment to dagger.android's
 * map. It takes effect only when a component or another module includes this module.
 */
package com.zenrivio.vsm.ui.dagger;

import com.zenrivio.vsm.ui.fragments.StoragePermissionCelebrationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = VSMUiFragmentModule_ContributeResolveStoragePermissionCelebrationFragment.StoragePermissionCelebrationFragmentSubcomponent.class
)
public abstract class VSMUiFragmentModule_ContributeResolveStoragePermissionCelebrationFragment {
  private VSMUiFragmentModule_ContributeResolveStoragePermissionCelebrationFragment() {}

  /**
   * Binding a second factory under StoragePermissionCelebrationFragment.class anywhere in the same
   * component would be a duplicate map key error at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(StoragePermissionCelebrationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StoragePermissionCelebrationFragmentSubcomponent.Factory factory);

  /**
   * The subcomponent is created fresh for each injection request through its Factory and injects
   * just the one fragment instance it receives.
   */
  @Subcomponent
  public interface StoragePermissionCelebrationFragmentSubcomponent extends AndroidInjector<StoragePermissionCelebrationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoragePermissionCelebrationFragment> {}
  }
}
