/*
 * Sets the two injected fields of NoInternetFragment through Dagger providers. A caller builds the
 * injector with create or the constructor, then calls injectMembers once for each fragment
 * instance. That call asks each provider for a value and passes it to the matching static setter,
 * which writes one field.
 */
package com.android.mcafee.ui.nointernet.fragment;

import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NoInternetFragment_MembersInjector implements MembersInjector<NoInternetFragment> {
  /**
   * Asked for a value on every injectMembers call, not at construction, so each fragment gets
   * whatever the provider returns at that moment.
   */
  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public NoInternetFragment_MembersInjector(Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<NoInternetFragment> create(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new NoInternetFragment_MembersInjector(commonPhoneUtilsProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(NoInternetFragment instance) {
    // Phone utils are set before the app state manager; if the first get throws, the second field
    // is left unset.
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.nointernet.fragment.NoInternetFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(NoInternetFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    // Written directly from another class, so the target field cannot be private; a null instance
    // throws NullPointerException here.
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.nointernet.fragment.NoInternetFragment.mAppStateManager")
  public static void injectMAppStateManager(NoInternetFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
