// Stand-in for the Places SDK's TypeFilter: the registry does not serve the library.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS, CITIES, ESTABLISHMENT, GEOCODE, REGIONS
}
