// Stand-in for the Places SDK's AutocompleteActivityMode: the registry does not serve the library.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN, OVERLAY
}
