/*
 * Parses a JSON string into a string map and accepts it only when every key and value is non-null
 * and no longer than 256 characters.
 */
package com.zenrivio.csp.internal.base.metering;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.serializer.CspJsonSerializer;

import java.util.HashMap;
import java.util.Map;

/**
 * class to hold serialised metering information
 *
 */
public class CspPPInfoSerializer {

    /**
     * Assigned before the entries are checked, so it holds the most recent parsed map even when
     * load returns false.
     */
    private HashMap<String, String> parsedInfo;

    /**
     * to load the JSON data to CspPPInfoSerializer
     * 
     * @param jsonStr
     *            JSON to load
     * @return true or false
     */
    public boolean load(String jsonStr) {
        CspJsonSerializer obj = new CspJsonSerializer();
        try {
            obj.loadJSON(jsonStr, false);
            parsedInfo = obj.extractHashmapFromJSON();
            // An empty map passes and gives true; the first entry with a null part or a
            // 257-character key or value returns false at once.
            for (Map.Entry<String, String> entry : parsedInfo.entrySet()) {

                String key = entry.getKey();
                String val = entry.getValue();

                if (null != key && null != val && key.length() <= 256 && val.length() <= 256)
                    continue;
                else return false;
            }
            return true;
        } catch (Exception ex) {
            Tracer.e("CspPPInfoSerializer", "Exception in load :" + ex.getMessage());
            return false;
        }
    }
}
