package com.zenrivio.android.encryption.salt;

/**
 * A salter that can salt and unsalt the data e.g. encrypted string.
 *
 */
public interface Salter {

    /**
     * Mix the data with the calculated salt.
     * @param input input data to salt with.
     * @return the output data salted with salt.
     */
    String salt(String input);

    /**
     * Unsalt the salted string.
     * @param input salted string e.g. output of salt method.
     * @return given input string but unsalted.
     */
    String unsalt(String input);

}
