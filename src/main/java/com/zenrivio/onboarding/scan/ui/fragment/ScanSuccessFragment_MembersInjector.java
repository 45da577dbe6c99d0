/*
 * Sets the permission utilities and feature manager fields of ScanSuccessFragment from two Dagger
 * providers. create wraps the providers in a new injector, and injectMembers then asks each
 * provider for a value. Each value goes to the static setter for its field, which writes it
 * straight into the fragment's non-private field.
 */
package com.zenrivio.onboarding.scan.ui.fragment;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ScanSuccessFragment_MembersInjector implements MembersInjector<ScanSuccessFragment> {
  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public ScanSuccessFragment_MembersInjector(Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<ScanSuccessFragment> create(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new ScanSuccessFragment_MembersInjector(permissionUtilsProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(ScanSuccessFragment instance) {
    // Each call asks the providers again, so injecting the same fragment twice overwrites both
    // fields with whatever the providers return the second time.
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.ScanSuccessFragment.mPermissionUtils")
  public static void injectMPermissionUtils(ScanSuccessFragment instance,
      PermissionUtils mPermissionUtils) {
    // A null instance fails here with a NullPointerException, while a null value is stored as is
    // because nothing checks it.
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.ScanSuccessFragment.mFeatureManager")
  public static void injectMFeatureManager(ScanSuccessFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
