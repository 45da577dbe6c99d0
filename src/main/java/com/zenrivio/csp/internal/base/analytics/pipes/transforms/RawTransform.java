package com.zenrivio.csp.internal.base.analytics.pipes.transforms;

import android.content.Context;

import com.zenrivio.csp.internal.base.McCSPClientImpl;
import com.zenrivio.csp.internal.base.analytics.AnalyticsEvent;
import com.zenrivio.csp.internal.base.analytics.AnalyticsPipe;
import com.zenrivio.csp.internal.base.analytics.EventFormat;
import com.zenrivio.csp.internal.base.analytics.EventPolicy;
import com.zenrivio.csp.internal.base.analytics.IAnalyticsPipe;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.CoreUtils;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;

import java.util.ArrayList;

public class RawTransform implements IAnalyticsPipe {
    private static final String logTag = "RawTransform";
    EventPolicy eventPolicy;
    String      clientId;
    Context     context;

    /**
     * Set the context object of the application.
     *
     * @param context: Application context
     */
    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldBlock(AnalyticsEvent event) {
        return false;
    }

    @Override
    public void setEventPolicy(EventPolicy eventPolicy) {
        this.eventPolicy = eventPolicy;
    }

    public boolean canTransForm(AnalyticsEvent inEvent) {

        if (eventPolicy == null || inEvent == null) {
            return false;
        }

        if (!(inEvent.getEventFormat() == EventFormat.json) || !eventPolicy.isRawSupportEnabled()
                || !eventPolicy.isJsonToRawEnabled() || eventPolicy.getRawColumnsList() == null || eventPolicy
                .getRawColumnsList().isEmpty()) {
            return false;
        }

        clientId = McCSPClientImpl.getInstance(context).getCachedDeviceId();
        if (!StringUtils.isValidString(clientId)) {
            String errorMessage = String.format(
                    "Transform not applied event for appid:%s eventtype:%s module:%s reason:clientid empty",
                    inEvent.getApplicationId(), inEvent.getEventType(), inEvent.getComponent());
            Tracer.e(logTag, errorMessage);
            return false;
        }
        return true;
    }

    public void applyTransform(AnalyticsEvent inEvent) {

        if (eventPolicy == null || inEvent == null) {
            return;
        }

        ArrayList<String> fieldsList = new ArrayList<String>();
        StringBuilder fieldNamesBuilder = new StringBuilder();
        boolean isEmptyEvent = true;

        inEvent.setEventHeader("hw_id", DeviceUtils.getHardwareId(context), true);
        inEvent.setEventHeader("sw_id", DeviceUtils.getSoftwareId(context), true);
        inEvent.setEventHeader("clientid", clientId, true);

        ArrayList<String> fieldsArray = eventPolicy.getRawColumnsList();
        if (fieldsArray == null) {
            return;
        }

        for (String field : fieldsArray) {
            fieldNamesBuilder.append(field);
            fieldNamesBuilder.append(",");

            field = field.toLowerCase();
            String valueString;
            if (field.startsWith("d.")) {
                field = field.substring(2);
                valueString = StringUtils.mapContains(inEvent.getEventData(), field);
            } else if (field.startsWith("s.")) {
                field = field.substring(2);
                valueString = String.format("#%s#", field);
            } else {
                valueString = StringUtils.mapContains(inEvent.getEventHeaders(), field);
            }

            if ((valueString != null) && (!valueString.isEmpty())) {
                isEmptyEvent = false;
            }

            if (valueString == null) {
                valueString = "";
            }
            fieldsList.add(valueString);
        }

        String fieldNames = fieldNamesBuilder.toString();

        if (isEmptyEvent) {
            return;
        }

        inEvent.setRawData("");
        for (String data : fieldsList) {
            StringBuilder valueBuilder = new StringBuilder();
            char saveChar = 0;
            for (char inChar : data.toCharArray()) {
                if ((inChar == '\n') || (inChar == '\u0001')) {
                    inChar = ' ';
                }
                if ((inChar == 'n') && (saveChar == '\\')) {
                    inChar = ' ';
                }
                saveChar = inChar;

                valueBuilder.append(inChar);
            }

            inEvent.setRawData(inEvent.getRawData() + valueBuilder.toString());
            inEvent.setRawData(inEvent.getRawData() + '\u0001');
        }

        inEvent.setEventHeader("fieldnames", fieldNames, true);
        inEvent.setEventHeader("storage_code", inEvent.getEventType(), true);
        inEvent.setEventHeader("rawversion", "csp_" + CoreUtils.getVersionName(), true);
        inEvent.getEventData().clear();
        inEvent.setEventFormat(EventFormat.raw);
    }

    public AnalyticsPipe getType() {
        return AnalyticsPipe.RAW_TRANSFORM;
    }
}
