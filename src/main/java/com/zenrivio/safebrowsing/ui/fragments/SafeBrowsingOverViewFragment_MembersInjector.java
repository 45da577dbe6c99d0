/*
 * Injects a SafeBrowsingOverViewFragment with AppStateManager, ViewModelProvider.Factory and
 * CommonPhoneUtils values drawn from three providers. The providers are stored at construction and
 * only queried inside injectMembers. Each call makes one get() per provider, in the order
 * AppStateManager, factory, CommonPhoneUtils. Each value is handed to a static setter that writes
 * the field directly. The setters can also be used alone to set one field without touching the
 * others.
 */
package com.zenrivio.safebrowsing.ui.fragments;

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
public final class SafeBrowsingOverViewFragment_MembersInjector implements MembersInjector<SafeBrowsingOverViewFragment> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  /**
   * Takes the providers in the same order injectMembers uses them. The constructor does not check
   * them for null, so a null provider only shows up as a NullPointerException when injectMembers
   * calls get() on it.
   */
  public SafeBrowsingOverViewFragment_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<SafeBrowsingOverViewFragment> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new SafeBrowsingOverViewFragment_MembersInjector(appStateManagerProvider, viewModelFactoryProvider, commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(SafeBrowsingOverViewFragment instance) {
    // If one get() here throws, the fields already assigned keep their new values and the rest
    // stay as they were.
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.ui.fragments.SafeBrowsingOverViewFragment.mAppStateManager")
  public static void injectMAppStateManager(SafeBrowsingOverViewFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.ui.fragments.SafeBrowsingOverViewFragment.viewModelFactory")
  public static void injectViewModelFactory(SafeBrowsingOverViewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.ui.fragments.SafeBrowsingOverViewFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(SafeBrowsingOverViewFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
