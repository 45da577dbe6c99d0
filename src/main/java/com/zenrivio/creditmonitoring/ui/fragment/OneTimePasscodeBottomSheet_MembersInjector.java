/*
 * Fills three fields of a OneTimePasscodeBottomSheet from Providers held by this injector: the
 * view model factory, the FeatureManager and the AppStateManager. The constructor and create only
 * store the Providers. Nothing is resolved until injectMembers runs, which calls get on each
 * Provider in turn and hands the value to the matching static inject method. Each static method
 * writes one field directly, so the target fields cannot be private, and each can also be called
 * on its own to set a single field.
 */
package com.zenrivio.creditmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OneTimePasscodeBottomSheet_MembersInjector implements MembersInjector<OneTimePasscodeBottomSheet> {
  /**
   * Read on every injectMembers call, so one injector can fill any number of sheet instances.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Stores the Providers without checking them for null. A null Provider only fails later, with a
   * NullPointerException when injectMembers calls get on it.
   */
  public OneTimePasscodeBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<OneTimePasscodeBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new OneTimePasscodeBottomSheet_MembersInjector(viewModelFactoryProvider, featureManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(OneTimePasscodeBottomSheet instance) {
    // The order only matters on failure: if a get call throws, the fields after it in this
    // sequence are left unset on the instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * The annotation names the exact field this method writes, and the value is assigned as given,
   * null included.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.OneTimePasscodeBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(OneTimePasscodeBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.OneTimePasscodeBottomSheet.mFeatureManager")
  public static void injectMFeatureManager(OneTimePasscodeBottomSheet instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.OneTimePasscodeBottomSheet.mAppStateManager")
  public static void injectMAppStateManager(OneTimePasscodeBottomSheet instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
