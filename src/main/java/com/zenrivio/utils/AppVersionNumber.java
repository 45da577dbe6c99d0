package com.zenrivio.utils;

import com.zenrivio.android.debug.Tracer;

/**
 * Holds up to four dotted numeric parts; absent or unparsable parts stay 0.
 */
public class AppVersionNumber
{
    private int major;
    private int minor;
    private int patch;
    private int build;
    /**
     * Part numbers used by compareTo(nVersion, type): 1 major, 2 minor, 3 patch, 4 build.
     */
    private final int    majorIndex = 1;
    private final int    minorIndex = majorIndex + 1;
    private final int    patchIndex = minorIndex + 1;
    private final int    buildIndex = patchIndex + 1;
    
    /**
     * Compares the major, minor and patch parts in that order.
     * 
     * @param nVersion - the version to compare to this one
     * @return the first positive difference (nVersion minus this version),
     *         or -1 if no part of nVersion is greater
     */
    public int compareTo(AppVersionNumber nVersion)
    {
        int result;
        
        result = nVersion.major - major;
        if (result > 0)
            return result;
        if (result < 0)
            return -1;
        
        result = nVersion.minor - minor;
        if (result > 0)
            return result;
        if (result < 0)
            return -1;
        
        result = nVersion.patch - patch;
        if (result > 0)
            return  result;
        
        // Equal and older versions both give -1, so callers can only tell whether nVersion is
        // newer.
        return -1;
    }
    
    /**
     * Compares the major, minor, patch and build parts in that order, stopping
     * at the part given by type.
     * 
     * @param nVersion - the version to compare to this one
     * @param type - the last part to compare: 1 major, 2 minor, 3 patch,
     *            anything else compares all four parts
     * @return the first positive difference (nVersion minus this version), the
     *         difference of the part given by type, or -1 if no part of
     *         nVersion is greater
     */
    public int compareTo(AppVersionNumber nVersion, int type)
    {
        int result;
        result = nVersion.major - major;
        // At the chosen part the raw difference is returned, so 0 or a negative value means not
        // newer there.
        if (result>0 || type == majorIndex)
            return result;
        if (result < 0)
            return -1;
         
        result = nVersion.minor - minor;
        if (result>0 || type == minorIndex)
            return result;
        if (result < 0)
            return -1;
        
        result = nVersion.patch - patch;
        if (result > 0 || type == patchIndex)
            return result;
        if (result < 0)
            return -1;
        
        result = nVersion.build - build;
        if (result > 0)
            return result;
        
        return -1;
    }

    
    
    public AppVersionNumber(String appVersion)
    {
        // "5.2.1" gives 5, 2, 1 and build 0; with "5.x.1" parsing stops at x, leaving minor and
        // patch 0.
        String  	strVersions[] = appVersion.split("\\.");
        
        try
        {
            if (strVersions.length >  0)
                major = Integer.parseInt(strVersions[0]);
            if (strVersions.length >  1)
                minor = Integer.parseInt(strVersions[1]);
            if (strVersions.length >  2)
                patch = Integer.parseInt(strVersions[2]);
            if (strVersions.length >  3)
                build = Integer.parseInt(strVersions[3]);
        }
        catch (NumberFormatException e)
        {
            Tracer.e("AppVersionNumber", "can't parse the app version " +  e);
        }

    }
}
