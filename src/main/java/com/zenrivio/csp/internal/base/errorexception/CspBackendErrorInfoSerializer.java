/*
 * Holds a backend error code and description. load fills them from a JSON string, and toJSON
 * writes them back out under the same two keys.
 */
package com.zenrivio.csp.internal.base.errorexception;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.serializer.CspJsonSerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class CspBackendErrorInfoSerializer implements IErrorInfoSerializer
{
    private static final String logTag     = CspBackendErrorInfoSerializer.class.getSimpleName();
    private String              errorCode;
    private String              errorDescription;

    @Override
    public String getErrorCode()
    {
        return errorCode;
    }

    @Override
    public String getErrorDescription()
    {
        return errorDescription;
    }

    /**
     * Returns false on any exception. If the second extraction fails, errorCode already holds its
     * new value and errorDescription keeps its old one.
     */
    public boolean load(String jsonString)
    {
        CspJsonSerializer cspJsonSerializer = new CspJsonSerializer();
        try
        {
            cspJsonSerializer.loadJSON(jsonString, false);

            errorCode = cspJsonSerializer.extractStringFromJSON("Error Code", true, false, false);
            errorDescription = cspJsonSerializer.extractStringFromJSON("Error Description", true, false,
                    false);
        }
        catch (Exception e)
        {
            Tracer.e(logTag, "Exception in load :" + e.getMessage());
            return false;
        }

        return true;
    }

    public void setErrorCode(String errorCode)
    {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription)
    {
        this.errorDescription = errorDescription;
    }

    /**
     * org.json's put removes the key when the value is null, so an unset field is absent from the
     * result rather than written as null; a JSONException is logged and the partly filled object
     * is returned.
     */
    public JSONObject toJSON()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("Error Code", errorCode);
            jsonObject.put("Error Description", errorDescription);
        }
        catch (JSONException e)
        {
            Tracer.e(logTag, "Exception in toJSON " + e.getMessage());
        }
        return jsonObject;

    }

}
