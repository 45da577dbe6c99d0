package com.zenrivio.csp.internal.base.analytics.pipes.filters;

import android.content.Context;

import com.zenrivio.csp.internal.base.analytics.AnalyticsEvent;
import com.zenrivio.csp.internal.base.analytics.AnalyticsPipe;
import com.zenrivio.csp.internal.base.analytics.EventPolicy;
import com.zenrivio.csp.internal.base.analytics.IAnalyticsPipe;
import com.zenrivio.csp.internal.base.logging.Tracer;

import java.util.ArrayList;

public class ModuleFilter implements IAnalyticsPipe {

    private static final String TAG = ModuleFilter.class.getSimpleName();
    EventPolicy policy;

    @Override
    public AnalyticsPipe getType() {
        return AnalyticsPipe.MODULE_FILTER;
    }

    @Override
    public boolean shouldBlock(AnalyticsEvent event) {
        // No policy, an empty module list, or an event with no component means no filtering.
        if(policy == null || event == null) {
            return false;
        }

        ArrayList<String> modulesList = policy.getModulesList();
        if(modulesList == null || modulesList.isEmpty()) {
            return false;
        }

        String component = event.getComponent();
        if(component == null || component.isEmpty()) {
            return false;
        }

        boolean result=false;
        // Components are matched ignoring case; a match only decides membership, and the block
        // decision depends on the list mode below.
        for(String c : modulesList) {
            if(component.equalsIgnoreCase(c)) {
                result=true;
                break;
            }
        }

        // if its blacklist then we want to discard all incoming events coming from the given modules
        // if result is true, then the component is found in the blacklist and therefore it should go to block
        // if its whitelist then we want to allow events from the given component names only
        // if result is true, then we should allow the event and return false
        if(policy.areFiltersBlackList()) {
            boolean block = result==true?true:false;
            if(block) {
                Tracer.e(TAG, String.format("blocked event for appid:%s eventtype:%s module:%s reason:Module in Blacklist", event.getApplicationId(), event.getEventType(), component));
            }
            return block;
        } else {
            boolean block = result==true?false:true;
            if(block) {
                Tracer.e(TAG, String.format("blocked event for appid:%s eventtype:%s module:%s reason:Module not in whitelist", event.getApplicationId(), event.getEventType(), component));
            }
            return block;
        }
    }

    @Override
    public boolean canTransForm(AnalyticsEvent event) {
        return false;
    }

    @Override
    public void applyTransform(AnalyticsEvent event) {
        // No transformations for this filter
    }

    @Override
    public void setContext(Context context) {

    }

    @Override
    public void setEventPolicy(EventPolicy p) {
        policy = p;
    }
}
