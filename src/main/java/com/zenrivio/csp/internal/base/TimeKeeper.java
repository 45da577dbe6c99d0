package com.zenrivio.csp.internal.base;

import androidx.core.util.Pair;

import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;

import java.util.HashMap;

public class TimeKeeper {
    /**
     * The key is "publisherid_methodname". The value holds the situation and a time with its data
     * of interest, and only the latest mark per key is kept.
     */
    private static HashMap<String, Pair<String, Pair<Long, HashMap<String, String>>>> lastExecutionData =
            new HashMap<>();

    /**
     * Mark the last execution time of a method, with situation data.
     *
     * @param publisherid the publisherid
     * @param methodname  the method name
     * @param situation   the situation
     * @param duration    the time of the execution
     * @param dataofintr  the data of interest
     */
    public static void addLastExecutionTimeData(String publisherid, String methodname, String situation,
                                          long duration, HashMap<String, String> dataofintr) {
    if(!StringUtils.isValidString(publisherid) || !StringUtils.isValidString(methodname) ||
            !StringUtils.isValidString(situation)) {
        return;
    }
    String key = publisherid + "_" + methodname;
    // The stored "duration" is used later as the base time that the wait time is added to.
    lastExecutionData.put(key, new Pair<>(situation, new Pair<>(duration,dataofintr)));
}

    /**
     * Check if a method can be executed or not by deducing when the method's last execution was marked,
     * the different situations of execution and the wait time of the method.
     *
     * @param publisherid   the publisherid
     * @param methodname    the method name
     * @param situation     the situation
     * @param cur_dataofintr the cur data of interest
     * @param waittime      the wait time
     * @return the boolean value denoting whether a method can be be executed or not
     */
    public static boolean guardMethodExecution(String publisherid, String methodname, String situation,
                                               HashMap<String, String> cur_dataofintr, long waittime){
    if(!StringUtils.isValidString(publisherid) || !StringUtils.isValidString(methodname) ||
            !StringUtils.isValidString(situation)) {
        return false;
    }
    String key = publisherid + "_" + methodname;
    if(lastExecutionData.containsKey(key)){
        Pair<String, Pair<Long, HashMap<String, String>>> value = lastExecutionData.get(key);
        String cur_situation = value.first;
        Pair<Long, HashMap<String, String>> pair = value.second;
        long keepmethodwaitat = pair.first;
        HashMap<String, String> cur_dataofinter = pair.second;
        long curtime = DeviceUtils.getCurrentTime();

        // A different situation (compared ignoring case) or different data of interest returns
        // false.
        if(cur_situation.equalsIgnoreCase(situation)){
           if(StringUtils.areMapsSame(cur_dataofintr,cur_dataofinter)){
               // Returns true while the stored time plus the wait time is still in the future. For
               // example, 1000 + 500 > 1200 gives true, and at 1600 it gives false.
               if(keepmethodwaitat+waittime > curtime)
                   return true;
           }
            return false;
        }
        return false;
    }
    // A key that was never marked returns false.
    return false;
}

}
