/*
 * Lets dagger.android inject HandleThreatsLaterFragment by declaring a subcomponent for it and
 * placing that subcomponent's factory in the class-keyed injector map.
 */
package com.zenrivio.vsm.ui.dagger;

import com.zenrivio.vsm.ui.fragments.HandleThreatsLaterFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = VSMUiFragmentModule_ContributeHandleThreatsLaterFragment.HandleThreatsLaterFragmentSubcomponent.class
)
public abstract class VSMUiFragmentModule_ContributeHandleThreatsLaterFragment {
  private VSMUiFragmentModule_ContributeHandleThreatsLaterFragment() {}

  /**
   * The key is HandleThreatsLaterFragment.class and lookup uses the exact runtime class, so a
   * subclass gets no injector from this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(HandleThreatsLaterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HandleThreatsLaterFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface HandleThreatsLaterFragmentSubcomponent extends AndroidInjector<HandleThreatsLaterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HandleThreatsLaterFragment> {}
  }
}
