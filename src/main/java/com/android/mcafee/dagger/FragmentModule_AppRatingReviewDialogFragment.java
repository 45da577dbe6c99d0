/*
 * Registers AppRatingReviewDialogFragment for member injection by declaring a subcomponent and
 * placing its factory in the class-keyed injector map.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.app_rating.AppRatingReviewDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_AppRatingReviewDialogFragment.AppRatingReviewDialogFragmentSubcomponent.class)
public abstract class FragmentModule_AppRatingReviewDialogFragment {

    private FragmentModule_AppRatingReviewDialogFragment() {
    }

    /**
     * Matching uses the instance's runtime class, so a subclass of AppRatingReviewDialogFragment
     * is not served by this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(AppRatingReviewDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AppRatingReviewDialogFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface AppRatingReviewDialogFragmentSubcomponent extends AndroidInjector<AppRatingReviewDialogFragment> {

        /**
         * The inherited create(instance) binds the given fragment into a new subcomponent and
         * returns that subcomponent as its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AppRatingReviewDialogFragment> {
        }
    }
}
