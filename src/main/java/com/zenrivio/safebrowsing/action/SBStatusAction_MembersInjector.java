/*
 * Gives an existing SBStatusAction its SBManager. injectMembers takes one value from the stored
 * provider and passes it to injectSbManager, which assigns the field.
 */
package com.zenrivio.safebrowsing.action;

import com.zenrivio.safebrowsing.SBManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SBStatusAction_MembersInjector implements MembersInjector<SBStatusAction> {
  private final Provider<SBManager> sbManagerProvider;

  public SBStatusAction_MembersInjector(Provider<SBManager> sbManagerProvider) {
    this.sbManagerProvider = sbManagerProvider;
  }

  public static MembersInjector<SBStatusAction> create(Provider<SBManager> sbManagerProvider) {
    return new SBStatusAction_MembersInjector(sbManagerProvider);
  }

  @Override
  public void injectMembers(SBStatusAction instance) {
    // The provider is read on every call, never cached here, so repeated injection can swap the
    // manager.
    injectSbManager(instance, sbManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.action.SBStatusAction.sbManager")
  public static void injectSbManager(SBStatusAction instance, SBManager sbManager) {
    instance.sbManager = sbManager;
  }
}
