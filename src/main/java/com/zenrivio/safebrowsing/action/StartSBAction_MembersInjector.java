/*
 * Wires three dependencies into an existing StartSBAction: an SBManager, an ExternalProvider and
 * an AppStateManager. injectMembers resolves each stored provider in turn and passes the value to
 * a static setter that assigns the matching field. Because each setter is static and public, one
 * field can be set on its own without the others.
 */
package com.zenrivio.safebrowsing.action;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.safebrowsing.SBManager;
import com.zenrivio.safebrowsing.provider.ExternalProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class StartSBAction_MembersInjector implements MembersInjector<StartSBAction> {
  private final Provider<SBManager> sbManagerProvider;

  private final Provider<ExternalProvider> externalProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public StartSBAction_MembersInjector(Provider<SBManager> sbManagerProvider,
      Provider<ExternalProvider> externalProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.sbManagerProvider = sbManagerProvider;
    this.externalProvider = externalProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<StartSBAction> create(Provider<SBManager> sbManagerProvider,
      Provider<ExternalProvider> externalProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new StartSBAction_MembersInjector(sbManagerProvider, externalProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(StartSBAction instance) {
    // The three fields are written in this order. If a provider throws partway, the fields before
    // it stay set and the later ones stay untouched.
    injectSbManager(instance, sbManagerProvider.get());
    injectExternalProvider(instance, externalProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.action.StartSBAction.sbManager")
  public static void injectSbManager(StartSBAction instance, SBManager sbManager) {
    instance.sbManager = sbManager;
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.action.StartSBAction.externalProvider")
  public static void injectExternalProvider(StartSBAction instance,
      ExternalProvider externalProvider) {
    instance.externalProvider = externalProvider;
  }

  /**
   * The target field is named mAppStateManager, while its provider is named
   * appStateManagerProvider. Both the setter name and the annotation follow the field, not the
   * provider.
   */
  @InjectedFieldSignature("com.zenrivio.safebrowsing.action.StartSBAction.mAppStateManager")
  public static void injectMAppStateManager(StartSBAction instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
