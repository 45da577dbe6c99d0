package com.zenrivio.android.attributes;

/**
 * NAME is the key used to look up the implementation as a framework service.
 */
public interface AttributesManager {
    String NAME = "mfe.attributes";

    /**
     * Gets a attributes by given name.
     */
    Attributes getAttributes(String name);
}
