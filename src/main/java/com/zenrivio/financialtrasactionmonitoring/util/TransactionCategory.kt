/*
 * Maps each transaction category constant to its display name, which keeps slashes, spaces and
 * capitals that constant names cannot hold.
 */
package com.zenrivio.financialtrasactionmonitoring.util

/**
 * To look a category up by display name, compare against categoryName. valueOf only accepts the
 * constant name, such as GASOLINE_FUEL, not Gasoline/Fuel.
 */
public enum class TransactionCategory(public val categoryName: String) {
  /**
   * Declaration order sets ordinal and the order of values(), so inserting a constant shifts every
   * later ordinal.
   */
  TRAVEL("Travel"),
  AUTOMOTIVE_EXPENSES("Automotive Expenses"),
  GASOLINE_FUEL("Gasoline/Fuel"),
  ADVERTISING("Advertising"),
  BUSINESS_MISCELLANEOUS("Business Miscellaneous"),
  OFFICE_MAINTENANCE("Office Maintenance"),
  OFFICE_SUPPLIES("Office Supplies"),
  ONLINE_SERVICES("Online Services"),
  POSTAGE_AND_SHIPPING("Postage and Shipping"),
  PAINTING("Printing"),
  EDUCATION("Education"),
  GROCERIES("Groceries"),
  RESTAURANTS_DINING("Restaurants/Dining"),
  CHARITABLE_GIVING("Charitable Giving"),
  HEALTHCARE_MEDICAL("Healthcare/Medical"),
  CABLE_SATELLITE_SERVICES("Cable/Satellite Services"),
  HOME_IMPROVEMENT("Home Improvement"),
  HOME_MAINTENANCE("Home Maintenance"),
  LOANS("Loans"),
  MORTGAGES("Mortgages"),
  RENT("Rent"),
  TELEPHONE_SERVICES("Telephone Services"),
  UTILITIES("Utilities"),
  INSURANCE("Insurance"),
  ATM_CASH_WITHDRAWALS("ATM/Cash Withdrawals"),
  CHECKS("Checks"),
  OTHER_BILLS("Other Bills"),
  OTHER_EXPENSES("Other Expenses"),
  SERVICE_CHARGE_FEES("Service Charges/Fees"),
  WAGES_PAID("Wages Paid"),
  CHILD_DEPENDENT_EXPENSES("Child/Dependent Expenses"),
  CLOTHING_SHOES("Clothing/Shoes"),
  DUES_AND_SUBSCRIPTIONS("Dues and Subscriptions"),
  ELECTRONICS("Electronics"),
  ENTERTAINMENT("Entertainment"),
  GENERAL_MERCHANDISE("General Merchandise"),
  GIFTS("Gifts"),
  HOBBIES("Hobbies"),
  PERSONAL_CARE("Personal Care"),
  PETS_PET_CARE("Pets/Pet Care"),
  TAXES("Taxes"),
  /**
   * UNCATEGORIZED is an ordinary constant; nothing here treats it as a default.
   */
  UNCATEGORIZED("Uncategorized"),
  REFUNDS_ADJUSTMENTS("Refunds/Adjustments"),
  OTHER_INCOME("Other Income"),
  REWARDS("Rewards"),
}
