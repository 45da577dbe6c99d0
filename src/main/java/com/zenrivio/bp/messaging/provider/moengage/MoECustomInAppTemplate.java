/*
 * Bridges the in-app SDK's shown, dismissed and click callbacks to one MessagingInAppListener,
 * converting the SDK's campaign data into MessagingInAppCampaign objects. The constructor puts the
 * self-handled template into a static map keyed by lowercased name, and every instance shares that
 * map. The listener is kept in an instance field that starts out null. setMessagingInAppListener
 * also registers a click listener on the SDK helper singleton, so clicks are forwarded only after
 * that call. Shown and dismissed events use the same field and are dropped while it is null.
 */
package com.zenrivio.bp.messaging.provider.moengage;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenrivio.bp.messaging.ICustomInAppMessageTemplate;
import com.zenrivio.bp.messaging.inapp.MessagingInAppCampaign;
import com.zenrivio.bp.messaging.inapp.MessagingInAppListener;
import com.zenrivio.bp.messaging.internal.logging.Tracer;
import com.moengage.inapp.MoEInAppHelper;
import com.moengage.inapp.listeners.InAppLifeCycleListener;
import com.moengage.inapp.listeners.OnClickActionListener;
import com.moengage.inapp.model.ClickData;
import com.moengage.inapp.model.InAppData;
import com.moengage.inapp.model.actions.NavigationAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MoECustomInAppTemplate implements InAppLifeCycleListener {
    private static final String logTag = MoECustomInAppTemplate.class.getSimpleName();
    /**
     * Static, so templates registered through any instance are visible to all instances.
     */
    private static HashMap<String, ICustomInAppMessageTemplate> templates = new HashMap<>();
    /**
     * Stays null until setMessagingInAppListener runs, and each callback checks it before
     * forwarding.
     */
    private MessagingInAppListener listener = null;

    /**
     * A second instance re-registers the same template, replacing the entry that has the same
     * lowercased name.
     */
    public MoECustomInAppTemplate(Context context) {
        ArrayList<ICustomInAppMessageTemplate> customTemplates = new ArrayList<>();
        customTemplates.add(SelfHandledTemplate.getSelfHandledNotificationTemplate(context));
        setCustomInAppMessageTemplates(customTemplates);
    }

    private MessagingInAppCampaign campaignFromClick(ClickData data) {
        MessagingInAppCampaign campaign = new MessagingInAppCampaign(
                data.getCampaignData().getCampaignId(),
                data.getCampaignData().getCampaignName()
        );
        data.getCampaignData().getCampaignContext().getPayload();

        // Always assigned to the campaign, so a click without navigation yields an empty map
        // rather than null.
        Map<String, Object> actions = new HashMap<>();
        // Navigation details are filled in only when the click carries a NavigationAction.
        if (data.getAction() instanceof NavigationAction) {
            actions.put("Navigation_Type", ((NavigationAction)(data.getAction())).navigationType);
            actions.put("Navigation_Url", ((NavigationAction)(data.getAction())).navigationUrl);
        }
        campaign.campaignActions = actions;

        // For other action types keyValuePairs keeps whatever the campaign constructor set.
        if (data.getAction() instanceof NavigationAction) {
            campaign.keyValuePairs = ((NavigationAction)(data.getAction())).keyValuePairs;
        }

        return campaign;
    }

    /**
     * Carries only id and name, so shown and dismiss events never include actions or key-value
     * pairs.
     */
    private MessagingInAppCampaign campaignFromInApp(InAppData data) {
        MessagingInAppCampaign campaign = new MessagingInAppCampaign(
                data.getCampaignData().getCampaignId(),
                data.getCampaignData().getCampaignName()
        );
        return campaign;
    }

    @Override
    public void onDismiss(@NonNull InAppData data) {
        Tracer.d(logTag, "Inside onInAppClosed()");
        if(listener != null) {
            listener.onInAppClosed(campaignFromInApp(data));
        }
    }

    @Override
    public void onShown(@NonNull InAppData data) {
        Tracer.d(logTag, "Inside onInAppShown()");
        if(listener != null) {
            listener.onInAppShown(campaignFromInApp(data));
        }
    }

    public void setCustomInAppMessageTemplates(List<ICustomInAppMessageTemplate> customTemplates) {
        for(ICustomInAppMessageTemplate template : customTemplates) {
            // Locale.ENGLISH keeps lowercasing independent of the device locale, so "SelfHandled"
            // and "selfhandled" share one key and the later template wins.
            templates.put(template.getName().toLowerCase(Locale.ENGLISH), template);
        }
    }

    public void setMessagingInAppListener(MessagingInAppListener listener) {
        Tracer.d(logTag, "In setMessagingInAppListener()");
        this.listener = listener;
        // The SDK helper is a singleton, so each call replaces any earlier click listener, and it
        // is registered even when the given listener is null.
        MoEInAppHelper.getInstance().setClickActionListener(new OnClickActionListener() {
            @Override
            public boolean onClick(@NonNull ClickData data) {
                // Uses the current field value and, like the other callbacks, skips it when null.
                MessagingInAppListener current = MoECustomInAppTemplate.this.listener;
                if (current != null) {
                    current.onInAppNavigation(campaignFromClick(data));
                }
                // Returns false for every click, whether or not a listener was notified.
                return false;
            }
        });
    }
}
