/*
 * Binds SBPreCheckFragment into the class-keyed map of AndroidInjector factories, pointing at the
 * Factory of SBPreCheckFragmentSubcomponent.
 */
package com.zenrivio.safebrowsing.dagger;

import com.zenrivio.safebrowsing.ui.fragments.SBPreCheckFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = SBUIFragmentModule_ContributeSBPreCheckScreen.SBPreCheckFragmentSubcomponent.class
)
public abstract class SBUIFragmentModule_ContributeSBPreCheckScreen {
  private SBUIFragmentModule_ContributeSBPreCheckScreen() {}

  /**
   * The ClassKey must be the exact fragment class, because a second binding under the same key in
   * the same map is a duplicate-binding error.
   */
  @Binds
  @IntoMap
  @ClassKey(SBPreCheckFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SBPreCheckFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface SBPreCheckFragmentSubcomponent extends AndroidInjector<SBPreCheckFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SBPreCheckFragment> {}
  }
}
