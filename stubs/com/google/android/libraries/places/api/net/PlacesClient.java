// Stand-in for the Places SDK's PlacesClient: the registry does not serve the library. The app only
// creates a client; it calls nothing on it.
package com.google.android.libraries.places.api.net;

public interface PlacesClient {
}
