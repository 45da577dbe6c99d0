/*
 * Region record that Gson fills from the JSON keys named in each SerializedName. The accessors
 * read and write id, ISO code and region name under shorter names, and getName and setName use
 * regionName, while dnsName and location have no accessor here.
 */
package com.zenrivio.vpn_sdk.impl;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.lanrinor.sdk.model.Location;

@Keep
public class CountryStructure {
    @SerializedName("region_name")
    private String regionName;

    @SerializedName("dns_prefix")
    private String dnsName;

    @SerializedName("country_iso")
    private String countryIso;

    @SerializedName("location")
    private Location location;

    /**
     * Stays 0 if the JSON omits the id key.
     */
    @SerializedName("id")
    private int id;

    public int getCountryId() { return id; }

    public String getCountryIso() {
        return countryIso;
    }

    public String getName() {
        return regionName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIso(String countryIso) {
        this.countryIso = countryIso;
    }

    public void setName(String regionName) {
        this.regionName = regionName;
    }

}
