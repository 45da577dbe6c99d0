/*
 * Fills the trackEulaManager field of an existing TrackEulaAction. It takes a TrackEulaManager
 * from its provider on every injectMembers call and assigns the field directly. A new manager is
 * fetched for each action injected.
 */
package com.android.mcafee.activation.eula.cloudservicetrackv2.action;

import com.android.mcafee.activation.eula.cloudservicetrackv2.TrackEulaManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TrackEulaAction_MembersInjector implements MembersInjector<TrackEulaAction> {
  private final Provider<TrackEulaManager> trackEulaManagerProvider;

  public TrackEulaAction_MembersInjector(Provider<TrackEulaManager> trackEulaManagerProvider) {
    this.trackEulaManagerProvider = trackEulaManagerProvider;
  }

  public static MembersInjector<TrackEulaAction> create(
      Provider<TrackEulaManager> trackEulaManagerProvider) {
    return new TrackEulaAction_MembersInjector(trackEulaManagerProvider);
  }

  @Override
  public void injectMembers(TrackEulaAction instance) {
    injectTrackEulaManager(instance, trackEulaManagerProvider.get());
  }

  /**
   * Writes the field directly, so trackEulaManager in TrackEulaAction must stay visible to this
   * package. Renaming or privatising it breaks this assignment.
   */
  @InjectedFieldSignature("com.android.mcafee.activation.eula.cloudservicetrackv2.action.TrackEulaAction.trackEulaManager")
  public static void injectTrackEulaManager(TrackEulaAction instance,
      TrackEulaManager trackEulaManager) {
    instance.trackEulaManager = trackEulaManager;
  }
}
