/*
 * Fills the AppStateManager field of a WelcomeFragment. The constructor or create stores a
 * Provider, and each injectMembers call asks it for a value and hands that value to the static
 * setter, which writes the field directly.
 */
package com.android.mcafee.activation.onboarding.a;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public WelcomeFragment_MembersInjector(Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<WelcomeFragment> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new WelcomeFragment_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    // The provider is asked on every call, so injecting the same fragment twice overwrites the
    // field with whatever the second get returns.
    injectMStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.onboarding.a.WelcomeFragment.mStateManager")
  public static void injectMStateManager(WelcomeFragment instance, AppStateManager mStateManager) {
    instance.mStateManager = mStateManager;
  }
}
