package com.zenrivio.sdk.vsm.content;

import java.util.Collection;

/**
 * The ScanCombination defines several scanable items.
 *
 */
public interface ScanCombination extends ScanSource {

    /**
     * Returns a list of scanable items.
     */
    Collection<ScanSource> getSources();

}
