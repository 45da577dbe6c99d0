/*
 * Lets SafeBrowsingOverViewFragment receive its dependencies through dagger.android by binding the
 * Factory of SafeBrowsingOverViewFragmentSubcomponent into the map of AndroidInjector factories,
 * under the fragment's class. When that fragment is injected, the lookup by its class finds this
 * factory. The factory creates the subcomponent that performs the injection.
 */
package com.zenrivio.safebrowsing.dagger;

import com.zenrivio.safebrowsing.ui.fragments.SafeBrowsingOverViewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = SBUIFragmentModule_ContributeSBOverViewFragment.SafeBrowsingOverViewFragmentSubcomponent.class
)
public abstract class SBUIFragmentModule_ContributeSBOverViewFragment {
  private SBUIFragmentModule_ContributeSBOverViewFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SafeBrowsingOverViewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SafeBrowsingOverViewFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface SafeBrowsingOverViewFragmentSubcomponent extends AndroidInjector<SafeBrowsingOverViewFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SafeBrowsingOverViewFragment> {}
  }
}
