/*
 * Adds the Factory of SBSuccessFragmentSubcomponent to the class-keyed map of AndroidInjector
 * factories, so SBSuccessFragment can be injected by looking up its class.
 */
package com.zenrivio.safebrowsing.dagger;

import com.zenrivio.safebrowsing.ui.fragments.SBSuccessFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = SBUIFragmentModule_ContributeSBUISBSuccessScreen.SBSuccessFragmentSubcomponent.class
)
public abstract class SBUIFragmentModule_ContributeSBUISBSuccessScreen {
  private SBUIFragmentModule_ContributeSBUISBSuccessScreen() {}

  @Binds
  @IntoMap
  @ClassKey(SBSuccessFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SBSuccessFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface SBSuccessFragmentSubcomponent extends AndroidInjector<SBSuccessFragment> {
    /**
     * This is the Factory used by the map binding above; its create method comes from
     * AndroidInjector.Factory and takes the SBSuccessFragment instance to inject.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SBSuccessFragment> {}
  }
}
