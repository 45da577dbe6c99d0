/*
 * Fills the view-model factory and feature manager fields of the phone bottom sheet used for
 * online freezes. Both providers are held from construction. Each injectMembers call resolves them
 * once and writes the results into the sheet. Injection must finish before the sheet reads either
 * field.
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
public final class FreezeOnlinePhoneBottomSheet_MembersInjector implements MembersInjector<FreezeOnlinePhoneBottomSheet> {
  /**
   * Kept as a Provider so that get() runs anew on every injection.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public FreezeOnlinePhoneBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<FreezeOnlinePhoneBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    // Thin static factory around the constructor.
    return new FreezeOnlinePhoneBottomSheet_MembersInjector(viewModelFactoryProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(FreezeOnlinePhoneBottomSheet instance) {
    // The factory is set first; if its get() throws, the feature manager field is never assigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.FreezeOnlinePhoneBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(FreezeOnlinePhoneBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct write into a field the sheet must expose at package level; null is accepted and
    // stored.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.FreezeOnlinePhoneBottomSheet.mFeatureManager")
  public static void injectMFeatureManager(FreezeOnlinePhoneBottomSheet instance,
      FeatureManager mFeatureManager) {
    // Throws NullPointerException if instance is null.
    instance.mFeatureManager = mFeatureManager;
  }
}
