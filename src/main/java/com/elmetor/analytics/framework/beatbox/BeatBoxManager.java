/*
 * Builds one IBeat for each entry of the schedulers configuration list and keeps them by name for
 * lookup. Each entry must give a name and a typeFullName, and the type is instantiated by
 * Utility.createObject with the context and that entry's configuration. Construction fails with an
 * InitializationException on the first bad entry, so a manager exists only when every entry
 * produced a beat.
 */
package com.elmetor.analytics.framework.beatbox;

import android.content.Context;
import android.text.TextUtils;

import com.elmetor.analytics.framework.configuration.IConfiguration;
import com.elmetor.analytics.framework.exception.InitializationException;
import com.elmetor.analytics.framework.utility.Utility;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeatBoxManager {
    private final Map<String, IBeat> beats;

    public BeatBoxManager(Context context, List<IConfiguration> beatsConfigurations) throws InitializationException {
        beats = new HashMap<>();
        initBeats(context, beatsConfigurations);
    }

    private void initBeats(Context context, List<IConfiguration> beatConfig) throws InitializationException {
        if (null == beatConfig){
            throw new InitializationException("Invalid configuration - <schedulers> key is not found!");
        }

        if (0 == beatConfig.size()) {
            throw new InitializationException("Invalid configuration - <schedulers> list is Empty!");
        }

        // Entries are processed in list order; when a name repeats, the later beat replaces the
        // earlier one in the map.
        for (IConfiguration scheduleConfig : beatConfig) {
            String schedulerName = scheduleConfig.getValue("name");

            String schedulerType = scheduleConfig.getValue("typeFullName");

            if (TextUtils.isEmpty(schedulerName)){
                throw new InitializationException("Invalid configuration - <schedulers> name key is missing or empty!");
            }

            if (TextUtils.isEmpty(schedulerType)){
                throw new InitializationException("Invalid configuration - <schedulers> typeFullName key is missing or empty!");
            }

            try {

                IBeat scheduller = (IBeat)Utility.createObject(schedulerType, context, scheduleConfig);

                beats.put(schedulerName, scheduller);
            } catch (Exception e) {
                // When the cause is an InitializationException, its message is kept; any other
                // failure is reported as an invalid typeFullName naming the type.
                if (e.getCause() instanceof InitializationException){
                    throw new InitializationException(e.getCause().getMessage(), e);
                } else {
                    throw new InitializationException("Invalid configuration - <schedulers> typeFullName <" + schedulerType + "> is invalid!");
                }
            }
        }
    }

    /**
     * Returns null for a name that was not configured.
     */
    public IBeat getBeat(String schedulerName) {
        return beats.get(schedulerName);
    }
}
