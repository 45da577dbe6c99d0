/*
 * Lets PScoreEducationBottomSheet receive injected members through dagger.android. The
 * subcomponent injects one sheet, and its factory is contributed to the map keyed by class for
 * lookup at injection time.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.dashboard.PScoreEducationBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_ContributePScoreEducationBottomSheet.PScoreEducationBottomSheetSubcomponent.class)
public abstract class FragmentModule_ContributePScoreEducationBottomSheet {

    /**
     * Never instantiated; the module is purely declarative.
     */
    private FragmentModule_ContributePScoreEducationBottomSheet() {
        // empty
    }

    /**
     * Map entry for PScoreEducationBottomSheet.class. A duplicate key from another module would
     * make the graph fail to build.
     */
    @Binds
    @IntoMap
    @ClassKey(PScoreEducationBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PScoreEducationBottomSheetSubcomponent.Factory factory);

    @Subcomponent
    public interface PScoreEducationBottomSheetSubcomponent extends AndroidInjector<PScoreEducationBottomSheet> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PScoreEducationBottomSheet> {

        }
    }
}
