package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.ui.fragment.VerificationFailureFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent that injects VerificationFailureFragment through AndroidInjector; the
 * private constructor keeps this module abstract.
 */
@dagger.Module(subcomponents = CMFragmentModule_ContributeVerificationFailureFragment
    .VerificationFailureFragmentSubcomponent.class)
public abstract class CMFragmentModule_ContributeVerificationFailureFragment {
    private CMFragmentModule_ContributeVerificationFailureFragment() {}

    @Subcomponent
    public interface VerificationFailureFragmentSubcomponent extends
        AndroidInjector<VerificationFailureFragment> {
        /**
         * The factory takes the fragment instance and builds the subcomponent that fills its
         * injected fields.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerificationFailureFragment> {}
    }
}
