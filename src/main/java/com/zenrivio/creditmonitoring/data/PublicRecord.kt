package com.zenrivio.creditmonitoring.data

import com.google.gson.annotations.SerializedName

/**
 * Public record
 */
data class PublicRecord(
    @SerializedName("@courtName")
    val courtName: String,
    
    @SerializedName("@dateFiled")
    val dateFiled: String,
    
    @SerializedName("@referenceNumber")
    val referenceNumber: String,
    
    @SerializedName("@subscriberCode")
    val subscriberCode: String,
    
    @SerializedName("@bureau")
    val bureau: String,
    
    @SerializedName("AccountDesignator")
    val accountDesignator: AccountDesignator,
    
    @SerializedName("Bankruptcy")
    val bankruptcy: Bankruptcy,
    
    @SerializedName("Classification")
    val classification: AccountDesignator,
    
    @SerializedName("IndustryCode")
    val industryCode: AccountDesignator,
    
    @SerializedName("Source")
    val source: Source,
    
    @SerializedName("Status")
    val status: AccountDesignator,
    
    @SerializedName("Type")
    val type: AccountDesignator
)
