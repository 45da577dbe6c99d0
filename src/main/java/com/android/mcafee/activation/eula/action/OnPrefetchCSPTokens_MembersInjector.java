/*
 * Fills two fields of an existing OnPrefetchCSPTokens: a TrackEulaService, and an
 * ExternalDataProvider held under the name moduleStateManager both here and in the target class.
 * injectMembers resolves the two providers in order and hands each value to a static helper that
 * assigns one field directly, so neither field can be private in OnPrefetchCSPTokens.
 */
package com.android.mcafee.activation.eula.action;

import com.android.mcafee.activation.eula.cloudservicetrack.TrackEulaService;
import com.android.mcafee.activation.providers.ExternalDataProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OnPrefetchCSPTokens_MembersInjector implements MembersInjector<OnPrefetchCSPTokens> {
  private final Provider<TrackEulaService> trackEulaServiceProvider;

  /**
   * This provider yields an ExternalDataProvider, the declared type of the target field
   * moduleStateManager; callers of create must pass a provider of that type in the second
   * position.
   */
  private final Provider<ExternalDataProvider> moduleStateManagerProvider;

  public OnPrefetchCSPTokens_MembersInjector(
      Provider<TrackEulaService> trackEulaServiceProvider,
      Provider<ExternalDataProvider> moduleStateManagerProvider) {
    this.trackEulaServiceProvider = trackEulaServiceProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
  }

  public static MembersInjector<OnPrefetchCSPTokens> create(
      Provider<TrackEulaService> trackEulaServiceProvider,
      Provider<ExternalDataProvider> moduleStateManagerProvider) {
    return new OnPrefetchCSPTokens_MembersInjector(trackEulaServiceProvider, moduleStateManagerProvider);
  }

  @Override
  public void injectMembers(OnPrefetchCSPTokens instance) {
    injectTrackEulaService(instance, trackEulaServiceProvider.get());
    // The track service is set first; if resolving the second provider throws, the instance keeps
    // the track service but not the data provider.
    injectModuleStateManager(instance, moduleStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.eula.action.OnPrefetchCSPTokens.trackEulaService")
  public static void injectTrackEulaService(OnPrefetchCSPTokens instance,
      TrackEulaService trackEulaService) {
    instance.trackEulaService = trackEulaService;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.eula.action.OnPrefetchCSPTokens.moduleStateManager")
  public static void injectModuleStateManager(OnPrefetchCSPTokens instance,
      ExternalDataProvider moduleStateManager) {
    instance.moduleStateManager = moduleStateManager;
  }
}
