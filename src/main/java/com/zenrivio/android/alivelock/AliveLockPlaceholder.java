package com.zenrivio.android.alivelock;

/**
 * Empty placeholder class of the alivelock package.
 */
public final class AliveLockPlaceholder {
}
