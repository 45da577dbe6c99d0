/*
 * Sets four fields on an AddIdentityBottomSheet for Dagger: the ViewModelProvider.Factory, a
 * FlowStateManager, a ProductSettings and an AppStateManager. Providers are stored at
 * construction, through the constructor or create(), and read only when injectMembers runs.
 * injectMembers fetches one value per provider and routes it through the matching public static
 * inject method, which writes the field. Each static method touches one field only, so callers can
 * set any subset themselves.
 */
package com.android.mcafee.identity.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.flow.FlowStateManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddIdentityBottomSheet_MembersInjector implements MembersInjector<AddIdentityBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FlowStateManager> flowStateManagerProvider;

  private final Provider<ProductSettings> mProductSettingsProvider;

  private final Provider<AppStateManager> mAppStateManagerProvider;

  // Storing providers rather than values puts off obtaining each dependency until injection, and a
  // fresh lookup happens on every injectMembers call.
  public AddIdentityBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FlowStateManager> flowStateManagerProvider,
      Provider<ProductSettings> mProductSettingsProvider,
      Provider<AppStateManager> mAppStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.flowStateManagerProvider = flowStateManagerProvider;
    this.mProductSettingsProvider = mProductSettingsProvider;
    this.mAppStateManagerProvider = mAppStateManagerProvider;
  }

  public static MembersInjector<AddIdentityBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FlowStateManager> flowStateManagerProvider,
      Provider<ProductSettings> mProductSettingsProvider,
      Provider<AppStateManager> mAppStateManagerProvider) {
    return new AddIdentityBottomSheet_MembersInjector(viewModelFactoryProvider, flowStateManagerProvider, mProductSettingsProvider, mAppStateManagerProvider);
  }

  @Override
  public void injectMembers(AddIdentityBottomSheet instance) {
    // The order here is viewModelFactory, flowStateManager, mProductSettings, then
    // mAppStateManager. If the third provider throws, for example, the first two fields are
    // already set and mAppStateManager is not touched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFlowStateManager(instance, flowStateManagerProvider.get());
    injectMProductSettings(instance, mProductSettingsProvider.get());
    injectMAppStateManager(instance, mAppStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.AddIdentityBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(AddIdentityBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.AddIdentityBottomSheet.flowStateManager")
  public static void injectFlowStateManager(AddIdentityBottomSheet instance,
      FlowStateManager flowStateManager) {
    instance.flowStateManager = flowStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.AddIdentityBottomSheet.mProductSettings")
  public static void injectMProductSettings(AddIdentityBottomSheet instance,
      ProductSettings mProductSettings) {
    instance.mProductSettings = mProductSettings;
  }

  // The AppStateManager value lands in the field named mAppStateManager, as the annotation's field
  // signature records.
  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.AddIdentityBottomSheet.mAppStateManager")
  public static void injectMAppStateManager(AddIdentityBottomSheet instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
