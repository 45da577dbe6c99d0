/*
 * Registers an AndroidInjector factory for SBNoSubscriptionIntroFragment so that fragment
 * injection can find it by class. The @Binds @IntoMap @ClassKey method adds the subcomponent's
 * Factory to a map keyed by the fragment class. Listing the subcomponent in @Module lets the
 * including component create it.
 */
package com.zenrivio.safebrowsing.dagger;

import com.zenrivio.safebrowsing.ui.fragments.SBNoSubscriptionIntroFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = SBUIFragmentModule_ContributeSBNoSubscriptionIntroFragment.SBNoSubscriptionIntroFragmentSubcomponent.class
)
public abstract class SBUIFragmentModule_ContributeSBNoSubscriptionIntroFragment {
  /**
   * The private constructor means the module is never instantiated; only its bindings are read.
   */
  private SBUIFragmentModule_ContributeSBNoSubscriptionIntroFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SBNoSubscriptionIntroFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SBNoSubscriptionIntroFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface SBNoSubscriptionIntroFragmentSubcomponent extends AndroidInjector<SBNoSubscriptionIntroFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SBNoSubscriptionIntroFragment> {}
  }
}
