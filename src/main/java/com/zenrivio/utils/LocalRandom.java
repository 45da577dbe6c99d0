/*
 * Random subclass whose overridden methods forward to the calling thread's ThreadLocalRandom,
 * offered as one shared instance through current(). Each call reads the current thread's
 * generator, so values do not depend on which thread first took the shared object.
 */
package com.zenrivio.utils;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * @see java.util.concurrent.ThreadLocalRandom
 */
public final class LocalRandom extends Random {

    private static final long serialVersionUID = -4146109962051585373L;

    @Override
    public boolean nextBoolean() {
        return ThreadLocalRandom.current().nextBoolean();
    }

    @Override
    public void nextBytes(byte[] bytes) {
        ThreadLocalRandom.current().nextBytes(bytes);
    }

    @Override
    public double nextDouble() {
        return ThreadLocalRandom.current().nextDouble();
    }

    /**
     * Returns a value from zero inclusive to n exclusive; n must be positive.
     */
    public double nextDouble(double n) {
        return ThreadLocalRandom.current().nextDouble(n);
    }

    /**
     * The range is least inclusive to bound exclusive, so least must be below bound.
     */
    public double nextDouble(double least, double bound) {
        return ThreadLocalRandom.current().nextDouble(least, bound);
    }

    @Override
    public float nextFloat() {
        return ThreadLocalRandom.current().nextFloat();
    }

    @Override
    public synchronized double nextGaussian() {
        return ThreadLocalRandom.current().nextGaussian();
    }

    @Override
    public int nextInt() {
        return ThreadLocalRandom.current().nextInt();
    }

    /**
     * Returns 0 to n-1, so n = 6 gives 0..5; n must be positive.
     */
    @Override
    public int nextInt(int n) {
        return ThreadLocalRandom.current().nextInt(n);
    }

    /**
     * The range is least inclusive to bound exclusive, so (1, 7) yields 1..6.
     */
    public int nextInt(int least, int bound) {
        return ThreadLocalRandom.current().nextInt(least, bound);
    }

    @Override
    public long nextLong() {
        return ThreadLocalRandom.current().nextLong();
    }

    /**
     * Returns 0 to n-1; n must be positive.
     */
    public long nextLong(long n) {
        return ThreadLocalRandom.current().nextLong(n);
    }

    public long nextLong(long least, long bound) {
        return ThreadLocalRandom.current().nextLong(least, bound);
    }

    /**
     * Because seeds are ignored, callers cannot make the sequence repeatable.
     */
    @Override
    public void setSeed(long seed) {
        //Empty, setSeed(long seed) is called by java.util.Random's default constructor.
    }

    /**
     * Shared instance; every call is delegated to the current thread's
     * ThreadLocalRandom.
     */
    private static final LocalRandom INSTANCE = new LocalRandom();

    /**
     * Don't let anyone else instantiate this class
     */
    private LocalRandom() {
    }

    /**
     * Returns the shared {@code LocalRandom} instance.
     *
     * @return the shared {@code LocalRandom} instance
     */
    public static LocalRandom current() {
        return INSTANCE;
    }
}
