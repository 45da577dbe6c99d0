/*
 * Injects a RecommendationRepository into the recommendationRepo field of a
 * SyncGetRecommendationAction after construction. The Provider given to the constructor, or
 * through create, is stored and only queried when injectMembers runs. Each call fetches one
 * repository and delegates to the public static setter, which a caller may also use directly with
 * its own repository.
 */
package com.android.mcafee.pscore.msging;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SyncGetRecommendationAction_MembersInjector implements MembersInjector<SyncGetRecommendationAction> {
  private final Provider<RecommendationRepository> recommendationRepositoryProvider;

  public SyncGetRecommendationAction_MembersInjector(
      Provider<RecommendationRepository> recommendationRepositoryProvider) {
    // Only the provider is stored; no repository exists until an injection happens.
    this.recommendationRepositoryProvider = recommendationRepositoryProvider;
  }

  public static MembersInjector<SyncGetRecommendationAction> create(
      Provider<RecommendationRepository> recommendationRepositoryProvider) {
    return new SyncGetRecommendationAction_MembersInjector(recommendationRepositoryProvider);
  }

  @Override
  public void injectMembers(SyncGetRecommendationAction instance) {
    // Every call asks the provider again, so repeated injection of one instance replaces the field
    // with the provider's current result.
    injectRecommendationRepo(instance, recommendationRepositoryProvider.get());
  }

  /**
   * Injects {@link RecommendationRepository} into the "recommendationRepo" field of {@link
   * SyncGetRecommendationAction}.
   */
  @InjectedFieldSignature("com.android.mcafee.pscore.msging.SyncGetRecommendationAction.recommendationRepo")
  public static void injectRecommendationRepo(SyncGetRecommendationAction instance,
      RecommendationRepository recommendationRepo) {
    // Assigns without checks, so a null from the provider is stored; the field must stay
    // non-private in this package.
    instance.recommendationRepo = recommendationRepo;
  }
}
