/*
 * Carries an error type and description plus two lazily created maps: string extended info, and
 * serializers keyed by ErrorInfoSerializerType. Getters for map entries return null both when the
 * map was never created and when the key is absent.
 */
package com.zenrivio.csp.internal.base.errorexception;

import com.zenrivio.csp.common.constants.CspErrorType;
import com.zenrivio.csp.common.interfaces.IErrorInfo;

import java.util.HashMap;

public class CspErrorInfo implements IErrorInfo
{
    private String                                            errorDescription;
    private CspErrorType                                      errorType;
    private HashMap<String, String>                           extendedInfo;
    /**
     * Values may be null; ErrorInfoUtils stores a null serializer when the response body is null
     * or does not load.
     */
    private HashMap<ErrorInfoSerializerType, IErrorInfoSerializer> serializerMap;

    @Override
    public String getErrorDescription()
    {
        return errorDescription;
    }

    /**
     * A key stored with a null value also yields null, so callers cannot tell it apart from a
     * missing key.
     */
    public IErrorInfoSerializer getErrorInfoSerializerMapForKey(ErrorInfoSerializerType key)
    {
        if (null != serializerMap && serializerMap.containsKey(key))
        {
            return serializerMap.get(key);
        }
        return null;
    }

    @Override
    public CspErrorType getErrorType()
    {
        return errorType;
    }

    public String getExtendedInfoForKey(String key)
    {
        if (null != extendedInfo && extendedInfo.containsKey(key))
        {
            return extendedInfo.get(key);
        }
        return null;
    }

    public void setErrorDescription(String errorDescription)
    {
        this.errorDescription = errorDescription;
    }

    public void setErrorInfoSerializerMapForKey(ErrorInfoSerializerType key, IErrorInfoSerializer errorInfoSerializer)
    {
        if (null == serializerMap)
        {
            // Its the first time someone is putting down something. So lets create a hash map.
            serializerMap = new HashMap<ErrorInfoSerializerType, IErrorInfoSerializer>();
        }
        serializerMap.put(key, errorInfoSerializer);
    }

    public void setErrorType(CspErrorType cspErrorType)
    {
        errorType = cspErrorType;
    }

    /**
     * Creates the map on first use; a repeated key overwrites its earlier value.
     */
    public void setExtendedInfo(String key, String value)
    {
        if (null == extendedInfo)
        {
            // Its the first time someone is putting down something. So lets create a hash map.
            extendedInfo = new HashMap<String, String>();
        }
        extendedInfo.put(key, value);
    }
}
