package com.android.mcafee.dagger;

import com.android.mcafee.ui.dashboard.ARNotEnabledScreen;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Adds a subcomponent that injects ARNotEnabledScreen. With no modules listed, every injected
 * member must be bound in a parent component.
 */
@Module(subcomponents = FragmentModule_ContributeARNotEnabledScreen.ARNotEnabledScreenSubcomponent.class)
public abstract class FragmentModule_ContributeARNotEnabledScreen {

    /**
     * The constructor is private, so the class is used only as an annotation holder.
     */
    private FragmentModule_ContributeARNotEnabledScreen() {
    }

    @Subcomponent
    public interface ARNotEnabledScreenSubcomponent extends AndroidInjector<ARNotEnabledScreen> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ARNotEnabledScreen> {
        }
    }
}
