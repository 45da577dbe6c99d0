package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.data.alertType.accountInfo.AccountInformationBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.bankruptcy.equifax.BankruptcyEQFBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.bankruptcy.experian.BankruptcyEXPBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.bankruptcy.transunion.BankruptcyTUBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.bankruptcyChange.BankruptcyChangeBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.cannotLocate.CannotLocateExpBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.cardOverLimit.CardOverLimitExpBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.changeOfAddress.ChangeOfAddressBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.collectionChange.CollectionChange
import com.zenrivio.creditmonitoring.data.alertType.deceased.DeceasedExpBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.delinquent.DelinquentBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.enhancedAlertData.EnhancedAlertData
import com.zenrivio.creditmonitoring.data.alertType.fraudStatement.experian.FraudStatementEXPBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.fraudStatement.transunion.FraudStatementTUCBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.improvedAccount.ImprovedAccountBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.lostCard.LostOrStolenExpBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.majorDerogatoryType.MajorDerogatoryBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.nameChange.NameChangeBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.newAccount.equifax.NewAccountEQFBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.newAccount.experian.NewAccountEXPBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.newAccount.transunion.NewAccountTUCBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.newAddress.equifax.AddressEQFBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.newAddress.experian.AddressEXPBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.newAddress.transunion.AddressTUCBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.newCollection.NewCollectionEqf
import com.zenrivio.creditmonitoring.data.alertType.newEmployment.NewEmploymentBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.newInquiry.equifax.NewInquiryEQFBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.newInquiry.experian.NewInquiryEXPBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.newInquiry.transunion.NewInquiryTUCBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.publicRecord.PublicRecordBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.publicRecordBankruptcy.PublicRecordBankruptcyExpBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.publicRecordBankruptcy.transunion.PublicRecordBankruptcyTUCBundleComponentTest
import com.zenrivio.creditmonitoring.data.alertType.settlement.SettlementExpBundleComponent
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.util.AlertCategory
import com.zenrivio.creditmonitoring.util.JsonResponseConverter
import java.util.Locale

@StabilityInferred(parameters = 0)
class CreditAlertDetailViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * Log tag built from the simple class name. It is used in every parse-failure message
         * below.
         */
        private val TAG = CreditAlertDetailViewModel::class.java.simpleName
    }

    /**
     * These fields are lateinit and are only written by setTitleAndDescription. Reading them
     * before a branch that sets them has run throws UninitializedPropertyAccessException.
     */
    private lateinit var title: String
    private lateinit var desc: String
    private val alertAdapterValues: List<AlertAdapterValue> = ArrayList()

    /**
     * Parses one alert's JSON into display rows. It chooses the payload class by alertType and,
     * for most categories, by alertBureau. The title and description are also updated as a side
     * effect, so this must run before they are read.
     */
    fun getAlertData(
        parsedValue: String,
        alertType: String,
        alertBureau: String
    ): List<AlertAdapterValue> {

        // The first branch whose category matches wins, and each matched branch either returns or
        // falls out to the fallback at the end of the method. A caller gets three outcomes: a
        // mapped list, an empty list when parsing fails, or the result of
        // getMajorDerogatoryValue(null) when nothing matched.
        when {
            alertType == AlertCategory.MAJOR_DEROGATORY.type -> {
                // The title and description are set before parsing. If the JSON later fails to
                // parse, the screen still has this category's heading over an empty list.
                setTitleAndDescription(
                    getString(R.string.major_derogatory_account),
                    getString(R.string.major_derogatory_detail)
                )
                // The mapping call sits inside the try block, so an exception from
                // getMajorDerogatoryValue is caught here as well and also yields an empty list.
                try {
                    val jsonResponse =
                        JsonResponseConverter<MajorDerogatoryBundleComponent>().convert(
                            parsedValue,
                            MajorDerogatoryBundleComponent::class.java
                        )
                    return getMajorDerogatoryValue((jsonResponse).getAlertsResponseSuccess)
                } catch (e: Exception) {
                    e.printStackTrace()
                    McLog.e(
                        TAG,
                        "Error while parsing majorDerogatoryPojo JSON" + e.localizedMessage
                    )
                    // An empty list means a parse or mapping failure. This is kept apart from the
                    // unmatched-category fallback at the end of the method.
                    return emptyList()
                }
            }

            alertType == AlertCategory.NEW_PUBLIC.type -> {
                setTitleAndDescription(
                    getString(R.string.new_public_record),
                    getString(R.string.new_public_record_detail)
                )
                try {
                    val jsonResponse =
                        JsonResponseConverter<PublicRecordBundleComponent>().convert(
                            parsedValue,
                            PublicRecordBundleComponent::class.java
                        )
                    return getPublicRecordValue(
                        jsonResponse.getAlertsResponseSuccess
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    McLog.e(
                        TAG,
                        "Error while parsing PublicRecordResponse JSON" + e.localizedMessage
                    )
                    return emptyList()
                }
            }

            alertType == AlertCategory.IMPROVED_TRADE.type -> {
                setTitleAndDescription(
                    getString(R.string.improved_account),
                    getString(R.string.improved_account_detail)
                )
                try {
                    val jsonResponse =
                        JsonResponseConverter<ImprovedAccountBundleComponent>().convert(
                            parsedValue,
                            ImprovedAccountBundleComponent::class.java
                        )
                    return getImprovedAccountValue(jsonResponse.getAlertsResponseSuccess)
                } catch (e: Exception) {
                    e.printStackTrace()
                    McLog.e(
                        TAG,
                        "Error while parsing ImprovedAccountResponse JSON" + e.localizedMessage
                    )
                    return emptyList()
                }
            }

            alertType == AlertCategory.NEW_EMPLOYMENT.type -> {
                setTitleAndDescription(
                    getString(R.string.new_employment),
                    getString(R.string.new_employment_detail)
                )
                try {
                    val jsonResponse =
                        JsonResponseConverter<NewEmploymentBundleComponent>().convert(
                            parsedValue,
                            NewEmploymentBundleComponent::class.java
                        )
                    return getEmploymentValue(jsonResponse.getAlertsResponseSuccess)
                } catch (e: Exception) {
                    e.printStackTrace()
                    McLog.e(
                        TAG,
                        "Error while parsing NewEmploymentResponse JSON" + e.localizedMessage
                    )
                    return emptyList()
                }
            }

            alertType == AlertCategory.DAYS_DELINQUENCY.type -> {
                setTitleAndDescription(
                    getString(R.string.delinquent_account),
                    getString(R.string.delinquent_account_detail)
                )
                try {
                    val jsonResponse = JsonResponseConverter<DelinquentBundleComponent>().convert(
                        parsedValue,
                        DelinquentBundleComponent::class.java
                    )
                    return delinquentValue(jsonResponse.getAlertsResponseSuccess)
                } catch (e: Exception) {
                    e.printStackTrace()
                    McLog.e(
                        TAG,
                        "Error while parsing DelinquentResponse JSON" + e.localizedMessage
                    )
                    return emptyList()
                }
            }

            alertType == AlertCategory.NEW_TRADE.type -> {
                setTitleAndDescription(
                    getString(R.string.credit_account),
                    getString(R.string.credit_account_detail)
                )
                // Bureau names are compared in lower case with Locale.ROOT, so "Equifax" and
                // "EQUIFAX" both match. Using the root locale keeps the result the same whatever
                // the device language, since a default-locale lowercase can map letters such as
                // "I" differently. Any bureau not listed falls out of this when to the fallback at
                // the end, with this category's title already set.
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "equifax" -> {
                        try {
                            // Each bureau has its own payload class, so a payload sent under the
                            // wrong bureau name is parsed with the wrong shape. That usually
                            // throws and returns an empty list.
                            val jsonResponse =
                                JsonResponseConverter<NewAccountEQFBundleComponent>().convert(
                                    parsedValue,
                                    NewAccountEQFBundleComponent::class.java
                                )
                            return newAccountEQFValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing NewAccountEQF JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                    "transunion" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<NewAccountTUCBundleComponent>().convert(
                                    parsedValue,
                                    NewAccountTUCBundleComponent::class.java
                                )
                            return newAccountTUCValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing NewAccountTUC JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                    "experian" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<NewAccountEXPBundleComponent>().convert(
                                    parsedValue,
                                    NewAccountEXPBundleComponent::class.java
                                )
                            return newAccountEXPValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing NewAccountEXP JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }

            alertType == AlertCategory.NEW_ADDRESS.type -> {
                setTitleAndDescription(
                    getString(R.string.new_address),
                    getString(R.string.new_address_detail)
                )
                // Same bureau dispatch as for new accounts. Only the three listed bureaus are
                // handled, and any other value reaches the fallback.
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "equifax" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<AddressEQFBundleComponent>().convert(
                                    parsedValue,
                                    AddressEQFBundleComponent::class.java
                                )
                            return addressEQFValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing AddressTUC JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                    "transunion" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<AddressTUCBundleComponent>().convert(
                                    parsedValue,
                                    AddressTUCBundleComponent::class.java
                                )
                            return addressTUCValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing AddressTUC JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                    "experian" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<AddressEXPBundleComponent>().convert(
                                    parsedValue,
                                    AddressEXPBundleComponent::class.java
                                )
                            return addressEXPValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing AddressEXP JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }

            alertType == AlertCategory.FRAUD_STATEMENT.type -> {
                setTitleAndDescription(
                    getString(R.string.fraud_statement),
                    getString(R.string.fraud_statement_detail)
                )

                // Only Experian and TransUnion are handled for this category. An Equifax fraud
                // statement reaches the fallback with the fraud statement title still set.
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "experian" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<FraudStatementEXPBundleComponent>().convert(
                                    parsedValue,
                                    FraudStatementEXPBundleComponent::class.java
                                )
                            return fraudStatementEXPValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing FraudStatementEXP JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                    "transunion" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<FraudStatementTUCBundleComponent>().convert(
                                    parsedValue,
                                    FraudStatementTUCBundleComponent::class.java
                                )
                            return fraudStatementTUCValue(
                                jsonResponse.getAlertsResponseSuccess
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing FraudStatementTUC JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }

            alertType == AlertCategory.NEW_INQUIRY.type -> {
                setTitleAndDescription(
                    getString(R.string.credit_inquiry),
                    getString(R.string.new_credit_inquiry_detail)
                )
                // All three bureaus are handled, each with its own payload class and mapping
                // function.
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "equifax" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<NewInquiryEQFBundleComponent>().convert(
                                    parsedValue,
                                    NewInquiryEQFBundleComponent::class.java
                                )
                            return newInquiryEQFValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing NewInquiryEQF JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                    "transunion" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<NewInquiryTUCBundleComponent>().convert(
                                    parsedValue,
                                    NewInquiryTUCBundleComponent::class.java
                                )
                            return newInquiryTUCValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing NewInquiryTUC JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                    "experian" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<NewInquiryEXPBundleComponent>().convert(
                                    parsedValue,
                                    NewInquiryEXPBundleComponent::class.java
                                )
                            return newInquiryEXPValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing NewInquiryEXP JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }

            alertType == AlertCategory.TRADE_BANKRUPT.type -> {
                setTitleAndDescription(
                    getString(R.string.tradeline_bankruptcy),
                    getString(R.string.tradeline_bankruptcy_detail)
                )
                // The TransUnion branch parses BankruptcyTUBundleComponent and maps it with
                // bankruptcyTUCValue.
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "equifax" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<BankruptcyEQFBundleComponent>().convert(
                                    parsedValue,
                                    BankruptcyEQFBundleComponent::class.java
                                )
                            return bankruptcyEQFValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing BankruptcyEQF JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                    "transunion" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<BankruptcyTUBundleComponent>().convert(
                                    parsedValue,
                                    BankruptcyTUBundleComponent::class.java
                                )
                            return bankruptcyTUCValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing BankruptcyTU JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                    "experian" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<BankruptcyEXPBundleComponent>().convert(
                                    parsedValue,
                                    BankruptcyEXPBundleComponent::class.java
                                )
                            return bankruptcyEXPValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing BankruptcyEXP JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }

            alertType == AlertCategory.SKIP_CANNOT_LOCATE.type -> {
                setTitleAndDescription(
                    getString(R.string.cannot_locate),
                    getString(R.string.cannot_locate_detail)
                )
                // This category is handled for Experian only. Every other bureau reaches the
                // fallback.
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "experian" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<CannotLocateExpBundleComponent>().convert(
                                    parsedValue,
                                    CannotLocateExpBundleComponent::class.java
                                )
                            return cannotLocateExpValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing CannotLocateExp JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }
            alertType == AlertCategory.SETTLEMENT.type -> {
                setTitleAndDescription(
                    getString(R.string.settlement),
                    getString(R.string.settlement_detail)
                )
                // This category is handled for Experian only.
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "experian" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<SettlementExpBundleComponent>().convert(
                                    parsedValue,
                                    SettlementExpBundleComponent::class.java
                                )
                            return settlementExpValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing SettlementExp JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }
            alertType == AlertCategory.PUBLIC_BANKRUPT.type -> {
                setTitleAndDescription(
                    getString(R.string.public_record_bankruptcy),
                    getString(R.string.public_record_bankruptcy_detail)
                )
                // The TransUnion branch parses PublicRecordBankruptcyTUCBundleComponentTest, the
                // type imported for this category.
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "experian" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<PublicRecordBankruptcyExpBundleComponent>().convert(
                                    parsedValue,
                                    PublicRecordBankruptcyExpBundleComponent::class.java
                                )
                            return publicRecordBankruptcyExpValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing PublicRecordBankruptcyExp JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                    "transunion" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<PublicRecordBankruptcyTUCBundleComponentTest>().convert(
                                    parsedValue,
                                    PublicRecordBankruptcyTUCBundleComponentTest::class.java
                                )
                            return publicRecordBankruptcyTransValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing PublicRecordBankruptcyTUC JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }
            alertType == AlertCategory.LOST_STOLEN_CARD.type -> {
                setTitleAndDescription(
                    getString(R.string.lost_or_stolen_card),
                    getString(R.string.lost_stolen_card_detail)
                )
                // This category is handled for Experian only.
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "experian" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<LostOrStolenExpBundleComponent>().convert(
                                    parsedValue,
                                    LostOrStolenExpBundleComponent::class.java
                                )
                            return lostOrStolenExpValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing LostOrStolenExp JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }
            alertType == AlertCategory.CARD_OVER_CREDIT_LIMIT.type -> {
                setTitleAndDescription(
                    getString(R.string.card_over_limit),
                    getString(R.string.card_over_limit_detail)
                )
                // This category is handled for Experian only.
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "experian" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<CardOverLimitExpBundleComponent>().convert(
                                    parsedValue,
                                    CardOverLimitExpBundleComponent::class.java
                                )
                            return cardOverLimitExpValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing CardOverLimitExp JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }
            alertType == AlertCategory.DECEASED.type -> {
                setTitleAndDescription(
                    getString(R.string.deceased_account),
                    getString(R.string.deceased_detail)
                )
                // This category is handled for Experian only.
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "experian" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<DeceasedExpBundleComponent>().convert(
                                    parsedValue,
                                    DeceasedExpBundleComponent::class.java
                                )
                            return deceasedExpValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing CardOverLimitExp JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }
            alertType == AlertCategory.NEW_COLLECTION.type -> {
                setTitleAndDescription(
                    getString(R.string.collection_alerts),
                    getString(R.string.collection_detail)
                )
                // This category is handled for Equifax only.
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "equifax" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<NewCollectionEqf>().convert(
                                    parsedValue,
                                    NewCollectionEqf::class.java
                                )
                            return newCollectionValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing NewCollectionEqf JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }

            alertType == AlertCategory.CHANGE_ADDRESS.type -> {
                // Here, unlike most categories, the title is chosen inside each bureau branch
                // because TransUnion and Equifax show different headings. For any other bureau
                // neither setter runs, so title and desc keep whatever an earlier call left, and a
                // first call never initializes the lateinit fields.
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "transunion" -> {
                        // TransUnion data for this category is shown with an empty description and
                        // parsed as the shared EnhancedAlertData shape rather than a
                        // category-specific class.
                        setTitleAndDescription(
                            getString(R.string.change_of_address_with_ssn),
                            ""
                        )
                        try {
                            val jsonResponse =
                                JsonResponseConverter<EnhancedAlertData>().convert(
                                    parsedValue,
                                    EnhancedAlertData::class.java
                                )
                            return enhancedDataValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing NameChange JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                    "equifax" -> {
                        // Equifax uses the category-specific payload and a full description.
                        setTitleAndDescription(
                            getString(R.string.change_of_address),
                            getString(R.string.address_change_detail)
                        )
                        try {
                            val jsonResponse =
                                JsonResponseConverter<ChangeOfAddressBundleComponent>().convert(
                                    parsedValue,
                                    ChangeOfAddressBundleComponent::class.java
                                )
                            return changeOfAddressValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing ChangeOfAddress JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }

            alertType == AlertCategory.NAME_CHANGE.type -> {
                // As with the address change, the heading depends on the bureau, so it is set
                // inside each branch. Bureaus other than these two leave the title and description
                // untouched.
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "transunion" -> {
                        // TransUnion data here also uses the EnhancedAlertData shape and an empty
                        // description, the same parsing path as the TransUnion address change and
                        // criminal data.
                        setTitleAndDescription(
                            getString(R.string.credit_alert_ssn_monitoring_title),
                            ""
                        )
                        try {
                            val jsonResponse =
                                JsonResponseConverter<EnhancedAlertData>().convert(
                                    parsedValue,
                                    EnhancedAlertData::class.java
                                )
                            return enhancedDataValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing NameChange JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                    "equifax" -> {
                        setTitleAndDescription(
                            getString(R.string.name_change), getString(R.string.name_change_detail)
                        )
                        try {
                            val jsonResponse =
                                JsonResponseConverter<NameChangeBundleComponent>().convert(
                                    parsedValue,
                                    NameChangeBundleComponent::class.java
                                )
                            return nameChangeValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing NameChange JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }


            }
            alertType == AlertCategory.BANKRUPTCY_CHANGE.type -> {
                setTitleAndDescription(
                    getString(R.string.bankruptcy_change),
                    getString(R.string.bankruptcy_change_detail)
                )
                // This category is handled for Equifax only.
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "equifax" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<BankruptcyChangeBundleComponent>().convert(
                                    parsedValue,
                                    BankruptcyChangeBundleComponent::class.java
                                )
                            return bankruptcyChangeValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing BankruptcyChange JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }
            alertType == AlertCategory.ACCOUNT_INFORMATION.type -> {
                setTitleAndDescription(
                    getString(R.string.account_information_change),
                    getString(R.string.account_information_change_detail)
                )
                // This category is handled for Equifax only.
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "equifax" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<AccountInformationBundleComponent>().convert(
                                    parsedValue,
                                    AccountInformationBundleComponent::class.java
                                )
                            return accountInformationValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing AccountInformation JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }
            alertType == AlertCategory.COLLECTION_CHANGE.type -> {
                setTitleAndDescription(
                    getString(R.string.collection_change),
                    getString(R.string.collection_change_detail)
                )
                // This category is handled for Equifax only.
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "equifax" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<CollectionChange>().convert(
                                    parsedValue,
                                    CollectionChange::class.java
                                )
                            return collectionChangeValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing NewCollectionEqf JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }

            // The description is left empty for criminal data, as for the other EnhancedAlertData
            // alerts.
            alertType == AlertCategory.CRIMINAL_DATA.type -> {
                setTitleAndDescription(
                    getString(R.string.new_crime_found),
                    ""
                )
                // Two bureau keys map to the same parsing path: "transunion" and "criminaldata".
                // Both are compared after lower-casing.
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "transunion", "criminaldata" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<EnhancedAlertData>().convert(
                                    parsedValue,
                                    EnhancedAlertData::class.java
                                )
                            return enhancedDataValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing ChangeOfAddress JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }
        }
        // Unmatched alert type or bureau falls back to the major derogatory mapping with no data
        return getMajorDerogatoryValue(null)
    }
}
