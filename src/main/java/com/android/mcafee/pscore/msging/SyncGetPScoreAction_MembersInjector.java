/*
 * Fills two fields of an already constructed SyncGetPScoreAction: its PScoreRepository and its
 * FeatureManager, each taken from its own Provider passed at construction. injectMembers fetches
 * the repository first and sets it, then fetches and sets the feature manager. Each field has its
 * own public static setter, so a caller can set either one independently with a value it already
 * holds. Setting fields through these setters skips neither provider only when the caller does
 * both itself.
 */
package com.android.mcafee.pscore.msging;

import com.android.mcafee.features.FeatureManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SyncGetPScoreAction_MembersInjector implements MembersInjector<SyncGetPScoreAction> {
  private final Provider<PScoreRepository> pScoreRepositoryProvider;

  /**
   * Kept separate from the repository provider, so the two dependencies are resolved independently
   * and may come from different bindings.
   */
  private final Provider<FeatureManager> featureManagerProvider;

  public SyncGetPScoreAction_MembersInjector(
      Provider<PScoreRepository> pScoreRepositoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.pScoreRepositoryProvider = pScoreRepositoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<SyncGetPScoreAction> create(
      Provider<PScoreRepository> pScoreRepositoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new SyncGetPScoreAction_MembersInjector(pScoreRepositoryProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(SyncGetPScoreAction instance) {
    // Order matters when a provider fails: if the repository provider throws, the feature manager
    // is never fetched and both fields stay untouched. If the feature manager provider throws, the
    // repository has already been written.
    injectGetPScoreRepo(instance, pScoreRepositoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * Injects {@link PScoreRepository} into the "getPScoreRepo" field of {@link
   * SyncGetPScoreAction}.
   */
  @InjectedFieldSignature("com.android.mcafee.pscore.msging.SyncGetPScoreAction.getPScoreRepo")
  public static void injectGetPScoreRepo(SyncGetPScoreAction instance,
      PScoreRepository getPScoreRepo) {
    // Plain assignment with no null check; getPScoreRepo must stay non-private and match the
    // signature string above.
    instance.getPScoreRepo = getPScoreRepo;
  }

  /**
   * Injects {@link FeatureManager} into the "mFeatureManager" field of {@link
   * SyncGetPScoreAction}.
   */
  @InjectedFieldSignature("com.android.mcafee.pscore.msging.SyncGetPScoreAction.mFeatureManager")
  public static void injectMFeatureManager(SyncGetPScoreAction instance,
      FeatureManager mFeatureManager) {
    // Likewise a direct write, so mFeatureManager must stay visible to this package under this
    // exact name.
    instance.mFeatureManager = mFeatureManager;
  }
}
