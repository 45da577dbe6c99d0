/*
 * Holds a file's type code and permission bits. Types are consecutive codes from FT_OTH 0 to
 * FT_SOCK 7. Permissions combine the 4, 2 and 1 flags by OR, so 6 means read and write.
 */
package com.zenrivio.utils;

public class FileStat
{
    public static final int FT_OTH  = 0;
    public static final int FT_REG  = FT_OTH + 1;
    public static final int FT_DIR  = FT_OTH + 2;
    public static final int FT_BLK  = FT_OTH + 3;
    public static final int FT_CHR  = FT_OTH + 4;
    public static final int FT_FIFO = FT_OTH + 5;
    public static final int FT_LNK  = FT_OTH + 6;
    public static final int FT_SOCK = FT_OTH + 7;
    
    public static final int PERM_NONE  = 0;
    public static final int PERM_READ  = 4;
    public static final int PERM_WRITE = 2;
    public static final int PERM_EXE   = 1;
    
    private int type;
    private int perm;
    
    /**
     * Defaults to the other type with no permissions.
     */
    public FileStat()
    {
        this.type = FT_OTH;
        this.perm = 0;
    }
    
    public FileStat(int type, int perm)
    {
        this.type = type;
        this.perm = perm;
    }
    
    /**
     * A null source leaves this object unchanged.
     */
    public void copyFrom(FileStat stat)
    {
        if (null != stat)
        {
            type = stat.type;
            perm = stat.perm;
        }
    }
    
    public int getPerm()
    {
        return perm;
    }
    
    public int getType()
    {
        return type;
    }
}
