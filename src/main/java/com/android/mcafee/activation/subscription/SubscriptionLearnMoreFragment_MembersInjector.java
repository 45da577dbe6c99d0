/*
 * Injects a ViewModelProvider.Factory into the viewModelFactory field and ProductSettings into the
 * mProductSettings field of a SubscriptionLearnMoreFragment. injectMembers pulls one value from
 * each provider at injection time and hands it to the matching static helper, which assigns the
 * field.
 */
package com.android.mcafee.activation.subscription;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.productsettings.ProductSettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SubscriptionLearnMoreFragment_MembersInjector implements MembersInjector<SubscriptionLearnMoreFragment> {
  /**
   * Providers are only queried during injectMembers, so building this injector does not create
   * either dependency.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public SubscriptionLearnMoreFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  public static MembersInjector<SubscriptionLearnMoreFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new SubscriptionLearnMoreFragment_MembersInjector(viewModelFactoryProvider, productSettingsProvider);
  }

  @Override
  public void injectMembers(SubscriptionLearnMoreFragment instance) {
    // The view model factory is assigned before the product settings. Each call replaces both
    // fields with fresh provider results.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.subscription.SubscriptionLearnMoreFragment.mProductSettings")
  public static void injectMProductSettings(SubscriptionLearnMoreFragment instance,
      ProductSettings mProductSettings) {
    // Plain assignment with no null check; the field must be accessible from this package.
    instance.mProductSettings = mProductSettings;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.subscription.SubscriptionLearnMoreFragment.viewModelFactory")
  public static void injectViewModelFactory(SubscriptionLearnMoreFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Works the same way as the other helper and can be used alone to set only this field.
    instance.viewModelFactory = viewModelFactory;
  }
}
