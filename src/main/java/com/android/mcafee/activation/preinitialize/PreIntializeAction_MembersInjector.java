/*
 * Sets the single PreInitializeManager field on an existing PreIntializeAction. injectMembers
 * draws one value from the stored provider and passes it to the static setter, which assigns the
 * field directly.
 */
package com.android.mcafee.activation.preinitialize;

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
public final class PreIntializeAction_MembersInjector implements MembersInjector<PreIntializeAction> {
  private final Provider<PreInitializeManager> preInitializeManagerProvider;

  public PreIntializeAction_MembersInjector(
      Provider<PreInitializeManager> preInitializeManagerProvider) {
    this.preInitializeManagerProvider = preInitializeManagerProvider;
  }

  public static MembersInjector<PreIntializeAction> create(
      Provider<PreInitializeManager> preInitializeManagerProvider) {
    return new PreIntializeAction_MembersInjector(preInitializeManagerProvider);
  }

  @Override
  public void injectMembers(PreIntializeAction instance) {
    // Reads the provider again on every call, so injecting the same action twice can replace its
    // manager with whatever the provider returns the second time.
    injectPreInitializeManager(instance, preInitializeManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.preinitialize.PreIntializeAction.preInitializeManager")
  public static void injectPreInitializeManager(PreIntializeAction instance,
      PreInitializeManager preInitializeManager) {
    instance.preInitializeManager = preInitializeManager;
  }
}
