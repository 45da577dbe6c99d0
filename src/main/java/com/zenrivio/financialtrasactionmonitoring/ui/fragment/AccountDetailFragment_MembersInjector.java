/*
 * Fills the three injectable fields of an AccountDetailFragment from Dagger providers. A component
 * builds one injector through create, which keeps the providers, and later hands it a fragment
 * through injectMembers. That method pulls one value from each provider and passes it to the
 * matching static setter. The setters assign the fragment's fields directly, so those fields must
 * stay non-private and in this package.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AccountDetailFragment_MembersInjector implements MembersInjector<AccountDetailFragment> {
  /**
   * Source of the factory the fragment uses to build its view models; it is queried again on every
   * injectMembers call.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  /**
   * Stores the providers without calling them, so a null provider fails with a
   * NullPointerException only once injectMembers runs.
   */
  public AccountDetailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<AccountDetailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new AccountDetailFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider, commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(AccountDetailFragment instance) {
    // Fields are set in this order: view model factory, app state manager, phone utils. If a
    // provider throws, the fields after it stay unset.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  /**
   * The annotation records the fully qualified target field. The setter can also be called alone
   * to replace just this field.
   */
  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.AccountDetailFragment.mViewModelFactory")
  public static void injectMViewModelFactory(AccountDetailFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.AccountDetailFragment.mAppStateManager")
  public static void injectMAppStateManager(AccountDetailFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.AccountDetailFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(AccountDetailFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
