/*
 * Keeps user attributes as string key-value pairs in memory and mirrors each one into the
 * SharedPreferences store named by USER_ATTRIBUTE_STORE_DB. The constructor loads all stored pairs
 * once, so reads are served from the map. Each add updates the map first and then the store.
 */
package com.elmetor.analytics.framework.userattribute;

import android.content.Context;

import com.elmetor.analytics.framework.utility.Constants;
import com.elmetor.analytics.framework.utility.Utility;

import java.util.Map;

/**
 * User Attribute cache operation class which takes care stores the User Attribute in
 * SharedPreference and reads the user attribute from SharedPreference.
 */

public class UserAttributeCaching {

    private Context context;
    private Map<String,String> attributes;

    public UserAttributeCaching(Context appContext) {
        context = appContext;
        attributes = Utility.getAllDataFromSharedPref(context, Constants.USER_ATTRIBUTE_STORE_DB);

    }

    public boolean addAllToCache(Map<String,String> dataSet){
        if (dataSet == null) {
                // A null set is rejected without touching the map or the store.
                return false;
        }

       for (Map.Entry<String, String> entry : dataSet.entrySet()) {
               // Each pair is written on its own, so a later value for an existing key replaces
               // the earlier one.
               addAttribute(entry.getKey(), entry.getValue());
       }

        return true;
    }

    public boolean addAttribute(String key,String value ) {

        attributes.put(key, value);

        Utility.saveStringDataFromSharedPref(context,Constants.USER_ATTRIBUTE_STORE_DB,key,value);

        return true;
    }

    public Map<String,String> getAllUserAttribute() {

        // Returns the field itself, so a caller's changes to it alter the cache but are not saved
        // to the store.
        return attributes;

    }

}
