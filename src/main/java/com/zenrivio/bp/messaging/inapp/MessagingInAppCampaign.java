/*
 * Campaign data with public mutable fields; the constructor sets only id and name, so both maps
 * stay null until assigned.
 */
package com.zenrivio.bp.messaging.inapp;

import java.util.Map;

public class MessagingInAppCampaign {

    public String campaignID;
    public String campaignName;

    public Map<String, Object> campaignActions;
    public Map<String, Object> keyValuePairs;

    public MessagingInAppCampaign(String campaignID, String campaignName) {
        this.campaignID = campaignID;
        this.campaignName = campaignName;

    }
}
