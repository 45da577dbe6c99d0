package resources;

import android.content.res.loader.ResourcesLoader;

/**
 * A factory for creating ResourcesLoader objects.
 */
public final class ResourcesLoaderFactory {

    /**
     * Creates a ResourcesLoader object.
     *
     * @return the ResourcesLoader.
     */
    public static ResourcesLoader createLoader() {
        // Each call returns a new, empty loader; nothing is cached or shared between callers.
        return new ResourcesLoader();
    }
}
