package com.zenrivio.android.encryption.salt;

/**
 * A salt used for salting a data.
 *
 */
public interface Salt {

    /**
     * Get next generated salt.
     * @return a newly generated salt.
     */
    String nextSalt();

    /**
     * Get last or existing generated salt.
     * @return the stored salt.
     */
    String salt();

    /**
     * Get length of the salt.
     * @return the salt length.
     */
    int getSaltLength();

    /**
     * Reset the old salt.
     */
    void reset();
}
