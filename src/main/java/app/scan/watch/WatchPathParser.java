package app.scan.watch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the watched folders setting: {"values":[{"path":"/sdcard","isWatched":true}, ...]}.
 */
public final class WatchPathParser {

    private WatchPathParser() {
    }

    /**
     * Returns the folders of the setting, or null when it is not valid JSON. Entries without a
     * path are skipped; a missing "isWatched" means not watched.
     */
    public static List<WatchPath> parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONArray values = new JSONObject(json).optJSONArray("values");
            List<WatchPath> paths = new ArrayList<WatchPath>();
            if (values != null) {
                for (int i = 0; i < values.length(); i++) {
                    JSONObject value = values.optJSONObject(i);
                    String path = value == null ? null : value.optString("path", null);
                    if (path != null && !path.isEmpty()) {
                        paths.add(new WatchPath(path, value.optBoolean("isWatched", false)));
                    }
                }
            }
            return paths;
        } catch (JSONException e) {
            return null;
        }
    }
}
