/*
 * Sets three fields on an existing DWSIntroductionFragment: its view-model factory,
 * ProductSettings and AppStateManager. Each dependency has its own provider, stored by the
 * constructor. injectMembers asks the providers in a fixed order and passes each result to a
 * matching static setter that writes one field. The setters are public and static, so any one
 * field can also be set alone without building an injector.
 */
package com.android.mcafee.identity.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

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
    "rawtypes"
})
public final class DWSIntroductionFragment_MembersInjector implements MembersInjector<DWSIntroductionFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  // The three providers must be passed in the same order that create takes them. They are stored
  // without null checks, so a null provider fails only when injectMembers calls get on it.
  public DWSIntroductionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<DWSIntroductionFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new DWSIntroductionFragment_MembersInjector(viewModelFactoryProvider, productSettingsProvider, appStateManagerProvider);
  }

  // The order is factory, product settings, then app state manager. Each get happens just before
  // its own write, so if a provider throws, the fields already written stay set and the rest keep
  // their previous values.
  @Override
  public void injectMembers(DWSIntroductionFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.DWSIntroductionFragment.viewModelFactory")
  public static void injectViewModelFactory(DWSIntroductionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.DWSIntroductionFragment.mProductSettings")
  public static void injectMProductSettings(DWSIntroductionFragment instance,
      ProductSettings mProductSettings) {
    instance.mProductSettings = mProductSettings;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.DWSIntroductionFragment.mAppStateManager")
  public static void injectMAppStateManager(DWSIntroductionFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
