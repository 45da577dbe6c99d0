/*
 * Fills the dependency fields of a PostRegistrationSetUpFragment that has already been
 * constructed. Five providers are captured when the injector is built. injectMembers pulls one
 * value from each provider and hands it to a matching static setter, which writes the fragment's
 * field directly. The fragment is created elsewhere and only populated here, so its fields stay
 * unset until injectMembers runs. The fragment therefore has to be injected before any code reads
 * them.
 */
package com.android.mcafee.activation.postregistration;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostRegistrationSetUpFragment_MembersInjector implements MembersInjector<PostRegistrationSetUpFragment> {
  // Each provider is asked for a value on every injectMembers call. Whether that value is a shared
  // or a fresh object is decided by whoever built the provider, not here.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  // Only stores the providers. Nothing is resolved until injectMembers, so building the injector
  // does not touch the dependencies.
  public PostRegistrationSetUpFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  // Same as calling the constructor, but typed as the MembersInjector interface so callers need
  // not depend on this concrete class.
  public static MembersInjector<PostRegistrationSetUpFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new PostRegistrationSetUpFragment_MembersInjector(viewModelFactoryProvider, ledgerManagerProvider, appStateManagerProvider, featureManagerProvider, commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(PostRegistrationSetUpFragment instance) {
    // Fields are written in this fixed order, with one get() per provider per call. If a provider
    // throws, the fields before it are already set and the ones after it stay untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  // Each setter is static and takes the value itself, so a caller that already holds a dependency
  // can set one field without going through the providers. The direct assignment compiles only
  // while the target field is not private.
  @InjectedFieldSignature("com.android.mcafee.activation.postregistration.PostRegistrationSetUpFragment.viewModelFactory")
  public static void injectViewModelFactory(PostRegistrationSetUpFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.postregistration.PostRegistrationSetUpFragment.mLedgerManager")
  public static void injectMLedgerManager(PostRegistrationSetUpFragment instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.postregistration.PostRegistrationSetUpFragment.mAppStateManager")
  public static void injectMAppStateManager(PostRegistrationSetUpFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.postregistration.PostRegistrationSetUpFragment.mFeatureManager")
  public static void injectMFeatureManager(PostRegistrationSetUpFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.postregistration.PostRegistrationSetUpFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(PostRegistrationSetUpFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
