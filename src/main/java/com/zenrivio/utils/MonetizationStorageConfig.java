/*
 * Names the stored config file and its keys for monetization data, plus int codes for the opt-out
 * state and the default account status.
 */
package com.zenrivio.utils;

public class MonetizationStorageConfig {

	
    public static final String STORAGE_NAME = "datam.cfg";

    // GAID
    public static final String KEY_GAID = "gaid";

    // GAID opt out state
    public static final String  KEY_GAID_OPT_OUT = "gaid_opt_out";
    /**
     * The opt-out key stores one of these three codes; 0 is the NA case.
     */
    public static final int KEY_GAID_OPT_OUT_NA = 0;
    public static final int KEY_GAID_OPT_OUT_YES = 1;
    public static final int KEY_GAID_OPT_OUT_NO = 2;

    // instance ID
    public static final String KEY_INSTANCE_ID = "instance_id";

    // origin country
    public static final String KEY_ORIGIN_COUNTRY = "origin_country";

    // monetization account status
    public static final String KEY_DATA_MONETIZATION_ACC_STATUS = "monetization_acc_status";
    public static final int DEFAULT_VALUE_MONETIZATION_DATA_ACC_STATUS = 0;

}
