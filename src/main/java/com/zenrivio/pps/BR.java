/*
 * Fixed integer ids for data-binding variable names, numbered 0 to 9; DataBinderMapperImpl maps
 * the same numbers back to these names.
 */
package com.zenrivio.pps;

public class BR {
  public static final int PdcAllBrokersSites = 1;

  public static final int RiskDetailsSites = 2;

  public static final int RiskSites = 3;

  public static final int _all = 0;

  public static final int alert = 4;

  public static final int breach = 5;

  public static final int headerModel = 6;

  public static final int itemModel = 7;

  public static final int vpnItemModel = 8;

  public static final int wifiItemModel = 9;
}
