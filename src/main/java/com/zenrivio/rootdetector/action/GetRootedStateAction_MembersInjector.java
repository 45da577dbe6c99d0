/*
 * Fills mSafetyNetManager on an already built GetRootedStateAction. injectMembers resolves a
 * manager from its provider and routes it through injectMSafetyNetManager, which callers can also
 * use to set the field with a manager they already hold.
 */
package com.zenrivio.rootdetector.action;

import com.zenrivio.rootdetector.fw.SafetyNetManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class GetRootedStateAction_MembersInjector implements MembersInjector<GetRootedStateAction> {
  private final Provider<SafetyNetManager> mSafetyNetManagerProvider;

  public GetRootedStateAction_MembersInjector(
      Provider<SafetyNetManager> mSafetyNetManagerProvider) {
    this.mSafetyNetManagerProvider = mSafetyNetManagerProvider;
  }

  public static MembersInjector<GetRootedStateAction> create(
      Provider<SafetyNetManager> mSafetyNetManagerProvider) {
    return new GetRootedStateAction_MembersInjector(mSafetyNetManagerProvider);
  }

  @Override
  public void injectMembers(GetRootedStateAction instance) {
    // The provider is asked once for each instance passed in.
    injectMSafetyNetManager(instance, mSafetyNetManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.rootdetector.action.GetRootedStateAction.mSafetyNetManager")
  public static void injectMSafetyNetManager(GetRootedStateAction instance,
      SafetyNetManager mSafetyNetManager) {
    // The field must be reachable from this package, and a null argument is stored as is.
    instance.mSafetyNetManager = mSafetyNetManager;
  }
}
