/*
 * Copies an array into a new unmodifiable list in the same order; a null array or any null element
 * throws NullPointerException, so no list is returned then.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableLists {
    public static List toUnmodifiableList(Object[] xs) {
        ArrayList list = new ArrayList<>(xs.length);
        for (Object x : xs) {
            list.add(Objects.requireNonNull(x));
        }
        return Collections.unmodifiableList(list);
    }
}
