/*
 * Registers an injector factory for ProtectionScoreGainedBottomSheet. The @Binds method puts the
 * nested subcomponent's Factory into a map keyed by the fragment class. Through that entry a
 * subcomponent is created, and it injects the fragment's members.
 */
package com.android.mcafee.pscoreui.dagger;

import com.android.mcafee.pscoreui.fragment.ProtectionScoreGainedBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ProtectionScoreFragmentModule_ContributeProtectionScoreGainedBottomSheet.ProtectionScoreGainedBottomSheetSubcomponent.class)
public abstract class ProtectionScoreFragmentModule_ContributeProtectionScoreGainedBottomSheet {
    /**
     * The private constructor stops anyone from creating this class; it only carries binding
     * declarations.
     */
    private ProtectionScoreFragmentModule_ContributeProtectionScoreGainedBottomSheet() {}

    @Binds
    @IntoMap
    @ClassKey(ProtectionScoreGainedBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ProtectionScoreGainedBottomSheetSubcomponent.Factory factory);

    /**
     * This subcomponent is listed in the module's subcomponents attribute, which lets the parent
     * component create it through its Factory.
     */
    @Subcomponent
    public interface ProtectionScoreGainedBottomSheetSubcomponent extends AndroidInjector<ProtectionScoreGainedBottomSheet> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProtectionScoreGainedBottomSheet> {
        }
    }
}
