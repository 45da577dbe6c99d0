/*
 * Fills in the getPScoreRepo field of a GetPScoreBGAction once the object exists, drawing the
 * value from a Provider held in a final field. injectMembers does no work of its own: it gets one
 * repository from the provider per call and delegates to the static setter. Callers that already
 * own a repository can call that setter directly.
 */
package com.android.mcafee.pscore.msging;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GetPScoreBGAction_MembersInjector implements MembersInjector<GetPScoreBGAction> {
  private final Provider<PScoreRepository> pScoreRepositoryProvider;

  public GetPScoreBGAction_MembersInjector(Provider<PScoreRepository> pScoreRepositoryProvider) {
    this.pScoreRepositoryProvider = pScoreRepositoryProvider;
  }

  public static MembersInjector<GetPScoreBGAction> create(
      Provider<PScoreRepository> pScoreRepositoryProvider) {
    return new GetPScoreBGAction_MembersInjector(pScoreRepositoryProvider);
  }

  @Override
  public void injectMembers(GetPScoreBGAction instance) {
    // A provider failure propagates out of this call and leaves the field unset, because the
    // setter never runs.
    injectGetPScoreRepo(instance, pScoreRepositoryProvider.get());
  }

  /**
   * Injects {@link PScoreRepository} into the "getPScoreRepo" field of {@link GetPScoreBGAction}.
   */
  @InjectedFieldSignature("com.android.mcafee.pscore.msging.GetPScoreBGAction.getPScoreRepo")
  public static void injectGetPScoreRepo(GetPScoreBGAction instance,
      PScoreRepository getPScoreRepo) {
    // A plain field write with no null check, so a null from the provider ends up stored as is;
    // the field has to stay visible to this package for this to compile.
    instance.getPScoreRepo = getPScoreRepo;
  }
}
