// Stand-in for recyclerview-selection's SelectionPredicates: the registry does not serve the library.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;

/** Ready-made rules for what a tracker may select. */
public final class SelectionPredicates {
    private SelectionPredicates() {
    }

    /** Any key may be selected, but only one at a time. */
    @NonNull
    public static <K> SelectionTracker.SelectionPredicate<K> createSelectSingleAnything() {
        return new SelectionTracker.SelectionPredicate<K>() {
            @Override
            public boolean canSetStateForKey(@NonNull K key, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSelectMultiple() {
                return false;
            }
        };
    }
}
