/*
 * Callbacks for a campaign being shown, closed or navigated, each receiving its campaign data.
 */
package com.zenrivio.bp.messaging.inapp;

public interface MessagingInAppListener {
    void onInAppShown(MessagingInAppCampaign inAppCampaign);
    void onInAppClosed(MessagingInAppCampaign inAppCampaign);
    boolean onInAppNavigation(MessagingInAppCampaign inAppCampaign);


}
