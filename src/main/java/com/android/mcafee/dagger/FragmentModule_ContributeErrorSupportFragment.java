/*
 * Registers ErrorSupportFragment for member injection by declaring a subcomponent and contributing
 * its factory to the injector map, keyed by class.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.error.ErrorSupportFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_ContributeErrorSupportFragment.ErrorSupportFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeErrorSupportFragment {

    private FragmentModule_ContributeErrorSupportFragment() {
    }

    /**
     * Only the factory is exposed here, typed as AndroidInjector.Factory<?> so that entries for
     * different classes fit one map.
     */
    @Binds
    @IntoMap
    @ClassKey(ErrorSupportFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ErrorSupportFragmentSubcomponent.Factory factory);

    /**
     * No modules of its own are installed, so bindings resolve only through the parent graph and
     * the fragment instance.
     */
    @Subcomponent
    public interface ErrorSupportFragmentSubcomponent extends AndroidInjector<ErrorSupportFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ErrorSupportFragment> {
        }
    }
}
