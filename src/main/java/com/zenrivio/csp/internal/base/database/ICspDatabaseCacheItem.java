package com.zenrivio.csp.internal.base.database;

import java.util.ArrayList;

/**
 * A row kept in the {@link CspDatabaseCache}: the column values as strings.
 */
public interface ICspDatabaseCacheItem {
    /**
     * Replaces the row's values; rows that are not kept as a list of strings ignore it.
     */
    default void setDbData(ArrayList<String> dbData) {
    }
}
