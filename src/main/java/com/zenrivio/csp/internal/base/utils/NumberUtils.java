package com.zenrivio.csp.internal.base.utils;

import java.util.Random;

/**
 * Number helpers of the CSP SDK.
 */
public final class NumberUtils {

    private static final Random RANDOM = new Random();

    private NumberUtils() {
    }

    /**
     * A random value between min and max, both included; min when max is not above it.
     */
    public static long randomize(int min, int max) {
        if (max <= min) {
            return min;
        }
        return min + (long) (RANDOM.nextDouble() * ((long) max - min + 1));
    }
}
