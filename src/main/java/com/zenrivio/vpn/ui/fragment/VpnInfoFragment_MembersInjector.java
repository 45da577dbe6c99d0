/*
 * Fills three fields of a VpnInfoFragment from providers captured at construction: the view-model
 * factory, a Subscription and ProductSettings. injectMembers asks each provider for a value once
 * per call and writes it through the matching static setter, in the order shown. The setters
 * assign the fields directly, so those fields must be reachable from this package. Any setter can
 * also be used alone to set one dependency.
 */
package com.zenrivio.vpn.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.subscription.Subscription;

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
public final class VpnInfoFragment_MembersInjector implements MembersInjector<VpnInfoFragment> {
  // The providers are not called until injectMembers runs.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public VpnInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  public static MembersInjector<VpnInfoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new VpnInfoFragment_MembersInjector(viewModelFactoryProvider, subscriptionProvider, productSettingsProvider);
  }

  @Override
  public void injectMembers(VpnInfoFragment instance) {
    // Runs in sequence; if subscriptionProvider throws, viewModelFactory is set but mSubscription
    // and mProductSettings are not.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMSubscription(instance, subscriptionProvider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.VpnInfoFragment.viewModelFactory")
  public static void injectViewModelFactory(VpnInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Writes mSubscription; other injectors in this package write a field named subscription
  // instead.
  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.VpnInfoFragment.mSubscription")
  public static void injectMSubscription(VpnInfoFragment instance, Subscription mSubscription) {
    instance.mSubscription = mSubscription;
  }

  // Last step of injection, reached only if both earlier providers returned.
  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.VpnInfoFragment.mProductSettings")
  public static void injectMProductSettings(VpnInfoFragment instance,
      ProductSettings mProductSettings) {
    instance.mProductSettings = mProductSettings;
  }
}
