/*
 * Fills four fields of an existing SubscriptionLegalFragment: an AppStateManager, ProductSettings,
 * a ViewModelProvider.Factory and CommonPhoneUtils. The constructor keeps one javax.inject
 * Provider per field. injectMembers asks each provider for a value and passes it to a static
 * setter, which assigns the fragment's field directly. The fields cannot be private, since these
 * setters write them from another class in the same package.
 */
package com.zenrivio.billingui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SubscriptionLegalFragment_MembersInjector implements MembersInjector<SubscriptionLegalFragment> {
  /**
   * Each provider is final and set once by the constructor, so a given injector always draws from
   * the same four sources.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public SubscriptionLegalFragment_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type, so callers
   * depend only on the interface.
   */
  public static MembersInjector<SubscriptionLegalFragment> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new SubscriptionLegalFragment_MembersInjector(appStateManagerProvider,
        productSettingsProvider, viewModelFactoryProvider, commonPhoneUtilsProvider);
  }

  /**
   * Each call runs get() on every provider exactly once, in this order, and stores each result at
   * once. If one get() throws, fields already set keep their new values and later ones are left as
   * they were. Injecting the same fragment twice calls the providers again and overwrites all four
   * fields.
   */
  @Override
  public void injectMembers(SubscriptionLegalFragment instance) {
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  /**
   * Can be called alone to set just this field. The annotation records the full name of the field
   * it writes. The instance is not checked, so a null instance throws NullPointerException here,
   * after the provider has already been asked for the value.
   */
  @InjectedFieldSignature("com.zenrivio.billingui.fragment.SubscriptionLegalFragment.mAppStateManager")
  public static void injectMAppStateManager(SubscriptionLegalFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.SubscriptionLegalFragment.mProductSettings")
  public static void injectMProductSettings(SubscriptionLegalFragment instance,
      ProductSettings mProductSettings) {
    instance.mProductSettings = mProductSettings;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.SubscriptionLegalFragment.viewModelFactory")
  public static void injectViewModelFactory(SubscriptionLegalFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The value is assigned as given, including null; nothing here checks it.
   */
  @InjectedFieldSignature("com.zenrivio.billingui.fragment.SubscriptionLegalFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(SubscriptionLegalFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
