/*
 * Lets dagger.android inject TrustedListFragment by declaring its subcomponent and contributing
 * the subcomponent's factory under the fragment's class key.
 */
package com.zenrivio.vsm.ui.dagger;

import com.zenrivio.vsm.ui.fragments.TrustedListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = VSMUiFragmentModule_ContributeTrustedListFragment.TrustedListFragmentSubcomponent.class
)
public abstract class VSMUiFragmentModule_ContributeTrustedListFragment {
  private VSMUiFragmentModule_ContributeTrustedListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TrustedListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TrustedListFragmentSubcomponent.Factory factory);

  /**
   * Each Factory.create call yields a new subcomponent for one TrustedListFragment, whose inject
   * method fills that fragment's fields.
   */
  @Subcomponent
  public interface TrustedListFragmentSubcomponent extends AndroidInjector<TrustedListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrustedListFragment> {}
  }
}
