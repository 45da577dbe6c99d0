/*
 * Fills four dependency fields of an OnboardSuccessFragment from providers held since
 * construction. injectMembers requests a value from each provider in turn and passes it to a
 * static setter named after the field. Each setter does one direct assignment. The factory field
 * is named viewModelFactory, without the m prefix the other three carry, and the setter names
 * follow the field names.
 */
package com.zenrivio.onboarding.scan.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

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
public final class OnboardSuccessFragment_MembersInjector implements MembersInjector<OnboardSuccessFragment> {
  // Final, so the providers cannot be swapped after construction. Using different providers means
  // building a new injector through create.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  public OnboardSuccessFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    // Each provider is stored as given, with no null check, so a null provider fails only when
    // injectMembers calls its get().
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  public static MembersInjector<OnboardSuccessFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    // Forwards the arguments in the order the constructor declares them. Swapping two provider
    // arguments of different types would not compile.
    return new OnboardSuccessFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider, featureManagerProvider, permissionUtilsProvider);
  }

  @Override
  public void injectMembers(OnboardSuccessFragment instance) {
    // The order is factory, AppStateManager, FeatureManager, then PermissionUtils. An exception
    // from any get() stops the remaining calls and leaves the later fields as they were.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.OnboardSuccessFragment.viewModelFactory")
  public static void injectViewModelFactory(OnboardSuccessFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Public and static, so this one field can be set when a factory is already at hand. It
    // performs no null check.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.OnboardSuccessFragment.mAppStateManager")
  public static void injectMAppStateManager(OnboardSuccessFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.OnboardSuccessFragment.mFeatureManager")
  public static void injectMFeatureManager(OnboardSuccessFragment instance,
      FeatureManager mFeatureManager) {
    // Assigns directly, so mFeatureManager must be visible from this package. A null instance
    // throws NullPointerException.
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.OnboardSuccessFragment.mPermissionUtils")
  public static void injectMPermissionUtils(OnboardSuccessFragment instance,
      PermissionUtils mPermissionUtils) {
    // Last of the four writes, so mPermissionUtils is set only if every earlier get() in
    // injectMembers succeeded.
    instance.mPermissionUtils = mPermissionUtils;
  }
}
