/*
 * Sets the one AppStateManager field of a ChildOnboardingCompleteFragment. The provider is kept
 * from construction, and each injectMembers call takes one value from it and hands it to the
 * static setter.
 */
package com.zenrivio.onboarding.scan.ui.fragment;

import com.android.mcafee.storage.AppStateManager;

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
public final class ChildOnboardingCompleteFragment_MembersInjector implements MembersInjector<ChildOnboardingCompleteFragment> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public ChildOnboardingCompleteFragment_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ChildOnboardingCompleteFragment> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new ChildOnboardingCompleteFragment_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(ChildOnboardingCompleteFragment instance) {
    // get() runs again on every call. Injecting the same fragment twice overwrites the field with
    // whatever the provider returns the second time.
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.ChildOnboardingCompleteFragment.mAppStateManager")
  public static void injectMAppStateManager(ChildOnboardingCompleteFragment instance,
      AppStateManager mAppStateManager) {
    // The field is written with no validation, so a null AppStateManager is stored as it is.
    instance.mAppStateManager = mAppStateManager;
  }
}
