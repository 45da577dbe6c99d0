/*
 * Wires a CreateAccountPrimer with a ViewModelProvider.Factory, an AppStateManager and
 * ProductSettings. The three Providers passed to the constructor or to create are stored in final
 * fields. Each injectMembers call draws one value from each provider and hands it to its static
 * setter, which writes the field directly. The injection order is factory, then state manager,
 * then product settings; the setters are declared in a different order, which has no effect at
 * runtime.
 */
package com.android.mcafee.activation.onboarding.b;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CreateAccountPrimer_MembersInjector implements MembersInjector<CreateAccountPrimer> {
  /**
   * Held for the life of this injector; get is called on it again for every instance injected.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public CreateAccountPrimer_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  public static MembersInjector<CreateAccountPrimer> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new CreateAccountPrimer_MembersInjector(viewModelFactoryProvider, appStateManagerProvider, productSettingsProvider);
  }

  @Override
  public void injectMembers(CreateAccountPrimer instance) {
    // If any get throws, the fields assigned earlier in this method stay set and the later ones
    // keep their old values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.onboarding.b.CreateAccountPrimer.appStateManager")
  public static void injectAppStateManager(CreateAccountPrimer instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  /**
   * The field set here is mProductSettings, while the provider field is named
   * productSettingsProvider.
   */
  @InjectedFieldSignature("com.android.mcafee.activation.onboarding.b.CreateAccountPrimer.mProductSettings")
  public static void injectMProductSettings(CreateAccountPrimer instance,
      ProductSettings productSettings) {
    instance.mProductSettings = productSettings;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.onboarding.b.CreateAccountPrimer.viewModelFactory")
  public static void injectViewModelFactory(CreateAccountPrimer instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
