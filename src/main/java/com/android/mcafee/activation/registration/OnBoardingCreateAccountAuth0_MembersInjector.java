/*
 * Injects three fields into an OnBoardingCreateAccountAuth0 instance: a ViewModelProvider.Factory,
 * a CommonPhoneUtils and an AppStateManager. injectMembers resolves each provider once and passes
 * the value to a static setter that assigns the matching field. The target is created elsewhere,
 * so nothing injected here is present until injectMembers has run.
 */
package com.android.mcafee.activation.registration;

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
public final class OnBoardingCreateAccountAuth0_MembersInjector implements MembersInjector<OnBoardingCreateAccountAuth0> {
  /**
   * Providers are kept rather than values, so each injectMembers call resolves fresh values for
   * the instance being injected.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> mCommonPhoneUtilsProvider;

  private final Provider<AppStateManager> mStateManagerProvider;

  public OnBoardingCreateAccountAuth0_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> mCommonPhoneUtilsProvider,
      Provider<AppStateManager> mStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mCommonPhoneUtilsProvider = mCommonPhoneUtilsProvider;
    this.mStateManagerProvider = mStateManagerProvider;
  }

  public static MembersInjector<OnBoardingCreateAccountAuth0> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> mCommonPhoneUtilsProvider,
      Provider<AppStateManager> mStateManagerProvider) {
    return new OnBoardingCreateAccountAuth0_MembersInjector(viewModelFactoryProvider, mCommonPhoneUtilsProvider, mStateManagerProvider);
  }

  @Override
  public void injectMembers(OnBoardingCreateAccountAuth0 instance) {
    // Fields are filled in the order listed. Code in the target that runs before injectMembers,
    // such as its constructor, sees all three as unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMCommonPhoneUtils(instance, mCommonPhoneUtilsProvider.get());
    injectMStateManager(instance, mStateManagerProvider.get());
  }

  /**
   * Each setter assigns a non-private field directly and does no null check, so a null from a
   * provider is stored as is.
   */
  @InjectedFieldSignature("com.android.mcafee.activation.registration.OnBoardingCreateAccountAuth0.viewModelFactory")
  public static void injectViewModelFactory(OnBoardingCreateAccountAuth0 instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.registration.OnBoardingCreateAccountAuth0.mCommonPhoneUtils")
  public static void injectMCommonPhoneUtils(OnBoardingCreateAccountAuth0 instance,
      CommonPhoneUtils mCommonPhoneUtils) {
    instance.mCommonPhoneUtils = mCommonPhoneUtils;
  }

  /**
   * These static setters let other code inject a single field without going through injectMembers.
   */
  @InjectedFieldSignature("com.android.mcafee.activation.registration.OnBoardingCreateAccountAuth0.mStateManager")
  public static void injectMStateManager(OnBoardingCreateAccountAuth0 instance,
      AppStateManager mStateManager) {
    instance.mStateManager = mStateManager;
  }
}
