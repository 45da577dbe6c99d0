/*
 * Answers typed lookups against a raw JSON string held by the instance, where a key is either a
 * top-level name or a dot-separated path such as a.b.c. Every typed getter validates the key, gets
 * a string through getStringValue, and converts or checks it: parsing it as a boolean, double or
 * int, or using isJSONValid to require or reject JSON object or array text. getStringValue
 * reparses raw on each call, so lookups never change the stored text.
 */
package com.zenrivio.csp.internal.base.smartLookup;

import com.zenrivio.csp.common.api.exception.CspDataFormatException;
import com.zenrivio.csp.common.api.exception.CspGeneralException;
import com.zenrivio.csp.common.api.exception.CspInvalidInputException;
import com.zenrivio.csp.common.api.exception.CspJsonException;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.serializer.CspJsonSerializer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CspJsonLookup implements ISmartLookup {

    String raw;
    String type;
    CspJsonSerializer serializer;

    public CspJsonLookup(String raw, String type) {
        this.raw = raw;
        this.type = type;
        this.serializer = new CspJsonSerializer();
        try {
            this.serializer.loadJSON(raw, false);
        } catch (Exception e) {
        }
    }

    @Override
    public Boolean getBoolean(String key) throws CspGeneralException {
        if (key == null || key.isEmpty()) {
            throw new CspInvalidInputException("Enter valid key", "key should not be empty/null, enter valid key");
        }
        // Boolean.parseBoolean yields true only for "true" in any letter case; "yes", "1" or any
        // other text gives false rather than an error.
        return Boolean.parseBoolean(this.getStringValue(key));
    }

    @Override
    public Double getDouble(String key) throws CspGeneralException {
        if (key == null || key.isEmpty()) {
            throw new CspInvalidInputException("Enter valid key", "key should not be empty/null, enter valid key");
        }
        String value = this.getStringValue(key);
        try {
            // A value that does not parse, such as "abc", is reported as CspDataFormatException.
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new CspDataFormatException("Value is not Double", "Value is not Double");
        }
    }

    @Override
    public Integer getNumeric(String key) throws CspGeneralException {
        if (key == null || key.isEmpty()) {
            throw new CspInvalidInputException("Enter valid key", "key should not be empty/null, enter valid key");
        }
        String value = this.getStringValue(key);
        try {
            // Only whole numbers in int range parse: "3.0" or "3000000000" raise
            // CspDataFormatException.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new CspDataFormatException("Not a Number", "Value is not a Number");
        }

    }

    @Override
    public String getObjectAsString(String key) throws CspGeneralException {
        if (key == null || key.isEmpty()) {
            throw new CspInvalidInputException("Enter valid key", "key should not be empty/null, enter valid key");
        }
        String value = this.getStringValue(key);
        // Accepts only values that parse as a JSON object or array, such as a nested object stored
        // at the key.
        if (!isJSONValid(value) || value == null) {
            throw new CspInvalidInputException("Not a JsonString", "Value is not a JsonString");
        }
        return value;
    }

    @Override
    public String getRaw() throws CspGeneralException {
        return this.raw;
    }

    @Override
    public String getString(String key) throws CspGeneralException {
        if (key == null || key.isEmpty()) {
            throw new CspInvalidInputException("Enter valid key", "key should not be empty/null, enter valid key");
        }
        String value = this.getStringValue(key);
        // The opposite of getObjectAsString: a value that parses as a JSON object or array is
        // rejected, so nested objects must be read with that method.
        if (value == null || isJSONValid(value)) {
            throw new CspInvalidInputException("Not a String", "Value is not a String");
        }

        return value;
    }

    @Override
    public String getStringValue(String key) throws CspGeneralException {
        if (key == null || key.isEmpty()) {
            throw new CspInvalidInputException("Enter valid key", "key should not be empty/null, enter valid key");
        }
        // The dot is escaped because split takes a regular expression; a key without a dot gives
        // one element and takes the top-level branch.
        String[] keys = key.split("\\.");
        int length = keys.length;
        String Value = null;
        if (length <=1)
        {
            try {
                JSONObject jsonObject = new JSONObject(this.raw);
                if (jsonObject.has(key)) {
                    // remove acts on this call's fresh parse of raw, so the key is still present
                    // on the next lookup.
                    Object object = jsonObject.remove(key);
                    if (object != null) {
                        Value = object.toString();
                    }
                }
                else
                {
                    // At top level a missing key raises CspJsonException, while on a dotted path a
                    // missing last segment raises CspInvalidInputException.
                    throw new CspJsonException("Key not present in Json", "Key not present in Json");
                }
            }
            catch (JSONException e) {
                throw new CspJsonException("JSONException in getStringValue", "JSONException in getStringValue");
            }
        }
        else
        {
            try {
                JSONObject jsonObject = new JSONObject(this.raw);
                // i advances inside the body: each pass descends into keys[i] and then reads
                // keys[i+1] from it. For a.b.c the first pass reads b from a, the second descends
                // into b and reads c, so the value returned is the last key's.
                for(int i = 0; i < (length - 1); ) {
                    // getJSONObject throws JSONException when the segment is missing or not an
                    // object, which is rethrown below as CspJsonException.
                    jsonObject = jsonObject.getJSONObject(keys[i]);
                    i=i+1;
                    if(jsonObject.has(keys[i])){
                        Value = jsonObject.get(keys[i]).toString();
                    }
                    else {
                        throw new CspInvalidInputException("Key not present in Json", "Key not present in Json");
                    }
                }
            }
            catch (JSONException e) {
                Tracer.e("CspJsonLookup", "JSONException in getStringValue");
                throw new CspJsonException("JSONException in getStringValue", "JSONException in getStringValue");
            }
        }
        return Value;
    }

    @Override
    public String getType() throws CspGeneralException {
        return this.type;
    }

    /**
     * Tries an object first and then an array; a bare string, number or other text gives false.
     */
    public boolean isJSONValid(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            try {
                new JSONArray(test);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }
}
