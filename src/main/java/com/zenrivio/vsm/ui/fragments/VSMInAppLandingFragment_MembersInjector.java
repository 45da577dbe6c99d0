/*
 * Sets four dependency fields of a VSMInAppLandingFragment, one per provider held by this
 * injector. Construction stores the providers; each injectMembers call then asks them for values
 * in the order permission utilities, view-model factory, feature manager, app state manager,
 * passing each to a static setter that performs a single field assignment. Nothing else is kept,
 * so one injector can fill many fragments.
 */
package com.zenrivio.vsm.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VSMInAppLandingFragment_MembersInjector implements MembersInjector<VSMInAppLandingFragment> {
  // Stored without a null check; a null provider surfaces as a NullPointerException on the first
  // injectMembers call, not here.
  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<FeatureManager> mFeatureManagerProvider;

  private final Provider<AppStateManager> mAppStateManagerProvider;

  public VSMInAppLandingFragment_MembersInjector(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<FeatureManager> mFeatureManagerProvider,
      Provider<AppStateManager> mAppStateManagerProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mFeatureManagerProvider = mFeatureManagerProvider;
    this.mAppStateManagerProvider = mAppStateManagerProvider;
  }

  public static MembersInjector<VSMInAppLandingFragment> create(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<FeatureManager> mFeatureManagerProvider,
      Provider<AppStateManager> mAppStateManagerProvider) {
    // Equivalent to calling the constructor, but the result is typed as the interface.
    return new VSMInAppLandingFragment_MembersInjector(permissionUtilsProvider, mViewModelFactoryProvider, mFeatureManagerProvider, mAppStateManagerProvider);
  }

  @Override
  public void injectMembers(VSMInAppLandingFragment instance) {
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMFeatureManager(instance, mFeatureManagerProvider.get());
    injectMAppStateManager(instance, mAppStateManagerProvider.get());
  }

  // The annotation names the field this setter writes; renaming that field or making it private
  // breaks this direct assignment, and the annotation string must follow any new name.
  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.VSMInAppLandingFragment.mPermissionUtils")
  public static void injectMPermissionUtils(VSMInAppLandingFragment instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.VSMInAppLandingFragment.mViewModelFactory")
  public static void injectMViewModelFactory(VSMInAppLandingFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.VSMInAppLandingFragment.mFeatureManager")
  public static void injectMFeatureManager(VSMInAppLandingFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.VSMInAppLandingFragment.mAppStateManager")
  public static void injectMAppStateManager(VSMInAppLandingFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
