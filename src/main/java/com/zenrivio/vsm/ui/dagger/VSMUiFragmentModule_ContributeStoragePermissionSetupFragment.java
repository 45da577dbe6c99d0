/*
 * Declares the subcomponent that injects StoragePermissionSetupFragment and registers its factory
 * in dagger.android's class-keyed map, so a lookup by the fragment's class finds it.
 */
package com.zenrivio.vsm.ui.dagger;

import com.zenrivio.vsm.ui.fragments.StoragePermissionSetupFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = VSMUiFragmentModule_ContributeStoragePermissionSetupFragment.StoragePermissionSetupFragmentSubcomponent.class
)
public abstract class VSMUiFragmentModule_ContributeStoragePermissionSetupFragment {
  private VSMUiFragmentModule_ContributeStoragePermissionSetupFragment() {}

  /**
   * Only the exact class StoragePermissionSetupFragment matches this key; instances of any other
   * class, including subclasses, need their own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(StoragePermissionSetupFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StoragePermissionSetupFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface StoragePermissionSetupFragmentSubcomponent extends AndroidInjector<StoragePermissionSetupFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoragePermissionSetupFragment> {}
  }
}
