/*
 * Wraps a list of strings as a database cache item. setDbData, from ICspDatabaseCacheItem,
 * replaces the held list reference, which getData then returns.
 */
package com.zenrivio.csp.internal.base.servicediscovery;

import com.zenrivio.csp.internal.base.database.ICspDatabaseCacheItem;

import java.util.ArrayList;

public class CspServiceDiscoveryCacheItem implements ICspDatabaseCacheItem {

    private ArrayList<String> data;

    public CspServiceDiscoveryCacheItem(ArrayList<String> data) {
        this.data = data;
    }

    public ArrayList<String> getData(){
        return data;
    }

    @Override
    public void setDbData(ArrayList<String> dbData){
        this.data = dbData;
    }
}
