/*
 * Supplies a PlanDetailsFragment with a ViewModelProvider.Factory, CommonPhoneUtils,
 * ProductSettings and AppStateManager, the same four types and order as
 * ComparePlanFragment_MembersInjector. Construction only captures the providers. injectMembers
 * reads each provider in turn and routes the value through a static setter that writes directly
 * into the fragment's field. Each static setter can also be called alone, outside injectMembers.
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

@DaggerGenerated
@QualifierMetadata
public final class PlanDetailsFragment_MembersInjector implements MembersInjector<PlanDetailsFragment> {
  /**
   * Kept as a provider so the lookup happens per injection rather than once at construction.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public PlanDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * Static factory with the same positional parameters as the constructor; callers must pass the
   * providers in this order.
   */
  public static MembersInjector<PlanDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new PlanDetailsFragment_MembersInjector(viewModelFactoryProvider, commonPhoneUtilsProvider, productSettingsProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(PlanDetailsFragment instance) {
    // Writes in the order factory, phone utils, product settings, app state. If a get() throws
    // mid-way, the fields already written stay set and the rest are not touched on this call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * The annotation names the exact fragment field written below; the method is static so a caller
   * can inject this one value directly.
   */
  @InjectedFieldSignature("com.zenrivio.billingui.fragment.PlanDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(PlanDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.PlanDetailsFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(PlanDetailsFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.PlanDetailsFragment.mProductSettings")
  public static void injectMProductSettings(PlanDetailsFragment instance,
      ProductSettings mProductSettings) {
    instance.mProductSettings = mProductSettings;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.PlanDetailsFragment.mAppStateManager")
  public static void injectMAppStateManager(PlanDetailsFragment instance,
      AppStateManager mAppStateManager) {
    // No check on the argument: the AppStateManager returned by the provider is stored unchanged.
    instance.mAppStateManager = mAppStateManager;
  }
}
