package util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Utility methods for sets: elements cannot be null, duplicates are not
 * allowed, the returned collection is unmodifiable, and elements do not
 * preserve any order (they are only encountered in an arbitrary order).
 */
public final class ImmutableSets {

	/** An unmodifiable {@code Set} of the elements in {@code array}.
	 * @param array the array of elements in the set, no duplicates allowed
	 * @throws NullPointerException if an element is null
	 * @throws IllegalArgumentException if duplicate element(s) are present
	 */
	public static Set setOf(Object[] array) {
		HashSet out = new HashSet<>(array.length);
		for (Object o : array) {
			Objects.requireNonNull(o);
			// add returns false when an equal element is already present, so duplicates are
			// rejected by equals and hashCode, not by identity.
			if (!out.add(o))
				throw new IllegalArgumentException("duplicate element: " + o);
		}
		// The wrapper blocks changes through the returned set, and the only other reference to out
		// ends here.
		return Collections.unmodifiableSet(out);
	}

}
