/*
 * Sets four dependencies of a ComparePlanFragment from stored providers: a
 * ViewModelProvider.Factory, CommonPhoneUtils, ProductSettings and AppStateManager. The injector
 * is built once through create or the constructor and keeps only those providers. Each
 * injectMembers call then resolves every provider and passes the result to a static setter that
 * assigns the matching fragment field. No state is kept between calls beyond the providers.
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
public final class ComparePlanFragment_MembersInjector implements MembersInjector<ComparePlanFragment> {
  /**
   * Resolution is deferred to injectMembers, so every fragment passed in triggers a fresh get() on
   * this provider.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ComparePlanFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * Returns the same kind of injector the constructor builds. The arguments are positional and
   * must follow this order: factory, phone utils, product settings, app state.
   */
  public static MembersInjector<ComparePlanFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ComparePlanFragment_MembersInjector(viewModelFactoryProvider, commonPhoneUtilsProvider, productSettingsProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(ComparePlanFragment instance) {
    // Assignment runs factory, phone utils, product settings, then app state. A get() that throws
    // part way leaves the earlier fields assigned and the later ones untouched, e.g. a failure at
    // productSettingsProvider leaves mAppStateManager unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * Static so one field can be set on its own, without a provider; the annotation records which
   * fragment field this writes.
   */
  @InjectedFieldSignature("com.zenrivio.billingui.fragment.ComparePlanFragment.viewModelFactory")
  public static void injectViewModelFactory(ComparePlanFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.ComparePlanFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(ComparePlanFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.ComparePlanFragment.mProductSettings")
  public static void injectMProductSettings(ComparePlanFragment instance,
      ProductSettings mProductSettings) {
    // Whatever the provider returned is stored as is; the field must be reachable from this
    // package for the direct write to compile.
    instance.mProductSettings = mProductSettings;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.ComparePlanFragment.mAppStateManager")
  public static void injectMAppStateManager(ComparePlanFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
