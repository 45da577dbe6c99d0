/*
 * Sets the mFeatureManager field of an IdentityMoniterEmailsListViewModel that already exists.
 * This happens either through injectMembers, using the held provider, or through the static setter
 * that the factory calls after construction.
 */
package com.android.mcafee.identity.ui.viewmodel;

import com.android.mcafee.features.FeatureManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class IdentityMoniterEmailsListViewModel_MembersInjector implements MembersInjector<IdentityMoniterEmailsListViewModel> {
  private final Provider<FeatureManager> featureManagerProvider;

  public IdentityMoniterEmailsListViewModel_MembersInjector(
      Provider<FeatureManager> featureManagerProvider) {
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<IdentityMoniterEmailsListViewModel> create(
      Provider<FeatureManager> featureManagerProvider) {
    return new IdentityMoniterEmailsListViewModel_MembersInjector(featureManagerProvider);
  }

  @Override
  public void injectMembers(IdentityMoniterEmailsListViewModel instance) {
    // Reads the provider on each call and replaces any earlier value of the field.
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * Writes the field directly, so it must stay visible to this package. The annotation names the
   * target field.
   */
  @InjectedFieldSignature("com.android.mcafee.identity.ui.viewmodel.IdentityMoniterEmailsListViewModel.mFeatureManager")
  public static void injectMFeatureManager(IdentityMoniterEmailsListViewModel instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
