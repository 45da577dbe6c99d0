/*
 * Holds integer ids for data-binding variables, with _all as 0 and the named variables numbered 1
 * to 9; DataBinderMapperImpl maps some of them back to names.
 */
package com.zenrivio.creditmonitoring.ui;

public class BR {
  public static final int _all = 0;

  public static final int PdcAllBrokersSites = 1;

  public static final int RiskDetailsSites = 2;

  public static final int RiskSites = 3;

  public static final int alert = 4;

  public static final int breach = 5;

  public static final int headerModel = 6;

  public static final int itemModel = 7;

  public static final int vpnItemModel = 8;

  public static final int wifiItemModel = 9;
}
