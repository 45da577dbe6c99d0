/*
 * Registers AppRatingDialogFragment with the class-keyed injector map by declaring its
 * subcomponent and binding that subcomponent's factory under the fragment's class.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.app_rating.AppRatingDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_AppRatingDialogFragment.AppRatingDialogFragmentSubcomponent.class)
public abstract class FragmentModule_AppRatingDialogFragment {

    private FragmentModule_AppRatingDialogFragment() {
    }

    /**
     * The binding creates no object of its own and only exposes the subcomponent factory as
     * AndroidInjector.Factory<?> under this class key.
     */
    @Binds
    @IntoMap
    @ClassKey(AppRatingDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AppRatingDialogFragmentSubcomponent.Factory factory);

    /**
     * No modules are listed, so the graph sees only the bindings inherited from its parent plus
     * the fragment instance.
     */
    @Subcomponent
    public interface AppRatingDialogFragmentSubcomponent extends AndroidInjector<AppRatingDialogFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AppRatingDialogFragment> {
        }
    }
}
