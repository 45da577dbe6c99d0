/*
 * Sets the two dependency fields of a ContactSupportBottomSheet, taking one value from each stored
 * provider per injection; the provider pair is fixed at construction, and the static setters can
 * also write a single field on their own.
 */
package com.zenrivio.creditmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ContactSupportBottomSheet_MembersInjector implements MembersInjector<ContactSupportBottomSheet> {
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Providers are kept without null checks; a missing one surfaces as a NullPointerException on
   * the first injection.
   */
  public ContactSupportBottomSheet_MembersInjector(
      Provider<FeatureManager> featureManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContactSupportBottomSheet> create(
      Provider<FeatureManager> featureManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ContactSupportBottomSheet_MembersInjector(featureManagerProvider, viewModelFactoryProvider);
  }

  /**
   * The feature manager is written before the view-model factory; a failure in the first
   * provider's get leaves both fields unset, while a failure in the second leaves only
   * viewModelFactory unset.
   */
  @Override
  public void injectMembers(ContactSupportBottomSheet instance) {
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct assignment, so mFeatureManager cannot be private in the sheet; the value, null
   * included, is stored as given.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.ContactSupportBottomSheet.mFeatureManager")
  public static void injectMFeatureManager(ContactSupportBottomSheet instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.ContactSupportBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(ContactSupportBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
