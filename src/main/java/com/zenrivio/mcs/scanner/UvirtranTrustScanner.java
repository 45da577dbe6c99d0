package com.zenrivio.mcs.scanner;

public class UvirtranTrustScanner {

    /**
     * A constants holder; cannot be instantiated.
     */
    private UvirtranTrustScanner() {}
    /*  Uvirtran Trust Scanner task will use these tag names
    */
    public static final String UVIRTRAN_TRUST_DISABLE = "100";
}
