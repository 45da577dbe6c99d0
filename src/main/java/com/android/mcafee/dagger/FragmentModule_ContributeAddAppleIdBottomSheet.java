package com.android.mcafee.dagger;

import com.zenrivio.parental.fragment.AddAppleIdBottomSheet;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Adds a subcomponent that injects AddAppleIdBottomSheet. It lists no modules, so all of its
 * dependencies must come from the parent graph.
 */
@Module(subcomponents = FragmentModule_ContributeAddAppleIdBottomSheet.AddAppleIdBottomSheetSubcomponent.class)
public abstract class FragmentModule_ContributeAddAppleIdBottomSheet {

    /**
     * The constructor is private because the class serves only as a Dagger module declaration.
     */
    private FragmentModule_ContributeAddAppleIdBottomSheet() {
    }

    @Subcomponent
    public interface AddAppleIdBottomSheetSubcomponent extends AndroidInjector<AddAppleIdBottomSheet> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddAppleIdBottomSheet> {
        }
    }
}
