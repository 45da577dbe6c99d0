/*
 * Evaluates a JSON rules file against the shared string state in RuleState and publishes an event
 * for each rule whose conditions match. start loads the file into the companion's rulesData and
 * subscribes to EventStateChanged, so each published state change reruns triggerRuleEngine2 over
 * all rules in array order. A rule's operation names a RuleOperationEnum value, and its conditions
 * object becomes a map checked by evaluateConditions2. On a match, triggerEvent2 builds the event
 * named by _event and copies every field of the rule into that event's data before publishing it.
 */
package com.android.mcafee.ruleengine

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.Notification
import com.android.mcafee.eventsbus.Subscriber
import com.android.mcafee.fw.eventbus.debug.Debug
import org.json.JSONException
import org.json.JSONObject
import java.io.File

class RuleEngine {

    companion object Factory {
        /**
         * Shared instance; rulesData sits in the companion, so every RuleEngine object reads the
         * same rules.
         */
        val instance: RuleEngine = RuleEngine()
        /**
         * Null until a file loads, and set back to null when a load hits a JSONException.
         */
        private var rulesData: JSONObject? = null
    }

    /**
     * Returns as soon as one key decides the result, otherwise falls back to the start value; for
     * example AND with {"a":"1","b":"2"} and state a=1, b=3 returns false at b, and OR with
     * {"a":"1|2"} and state a=2 returns true.
     */
    private fun evaluateConditions2(operation: String, conditionsMap: Map<String, Any>): Boolean {
        val operationEnum = RuleOperationEnum.valueOf(operation)

        Debug.d("RuleEngine",  " evaluateConditions()  operation : $operation , conditionsMap : $conditionsMap")
        // AND and NOR start true and fall to false on a deciding key, while OR and NAND start
        // false and need one to become true, so an empty conditions map gives true for AND and NOR
        // and false for OR and NAND.
        var isMatching = when (operationEnum) {
            RuleOperationEnum.AND,
            RuleOperationEnum.NOR -> true
            else -> {false}
        }

        for ((key, expectedValue) in conditionsMap) {
            // State values are strings or null, so a condition whose JSON value is a number or
            // boolean never equals them.
            val value = RuleState.instance.getPropertyValue(key)
            Debug.d("RuleEngine",  " evaluateConditions()  key : $key , value : $value, expectedValue : $expectedValue")

            when(operationEnum) {
                RuleOperationEnum.AND ->
                    if (value != expectedValue) {
                        return false
                    }

                RuleOperationEnum.OR -> {
                    // Only string expectations take part in OR; each '|' separates one accepted
                    // value.
                    val orValue = expectedValue as? String
                    if (orValue != null && orValue.split("|").contains(value)) {
                        return true
                    }
                }
                RuleOperationEnum.NAND ->
                    if (value != expectedValue) {
                        return true
                    }
                RuleOperationEnum.NOR ->
                    if (value == expectedValue) {
                        return false
                    }
            }
        }
        return isMatching
    }


    /**
     * Copies each top-level key of the object as read by opt; a null object gives an empty map.
     */
    private fun getMappedData2(jsonData: JSONObject?): Map<String, Any> {
        val data = mutableMapOf<String, Any>()
        jsonData?.keys()?.let { keys ->
            keys.forEach { key ->
                jsonData.opt(key)?.let { value ->
                    data[key] = value
                }
            }
        }
        Debug.d("RuleEngine",  " getMappedData() data : $data")
        return data
    }

    /**
     * Only JSONException is caught, returning null.
     */
    private fun loadRulesFile(filePath: String): JSONObject? {
        try {
            return JSONObject(File(filePath).readText())
        } catch (e: JSONException) {
            Debug.e("RuleEngine",  "loadRulesFile() JSONException for filePath $filePath : ${e.message}")
        }

        return null
    }

    private fun triggerEvent2(ruleObject: JSONObject, eventNameValue: String) {

        // The whole rule object, including operation, conditions and _event, ends up in the
        // event's data.
        val data = getMappedData2(ruleObject)

        try {
            // A null event publishes nothing, and ClassNotFoundException is only logged.
            val eventClass = Notification(eventNameValue).toEvent()
            Debug.d("RuleEngine",  " triggerEvent() eventClass $eventClass")
            if (eventClass != null) {
                data.forEach { (key, value) ->
                    eventClass.data[key] = value
                }
                eventClass.publish()
            }
        } catch (e: ClassNotFoundException) {
            Debug.e("RuleEngine",  "triggerEvent() ClassNotFoundException for eventName $eventNameValue")
        }
    }

    /**
     * Synchronized on the instance, the same lock reloadRulesData holds, so a reload cannot swap
     * the rules mid-run.
     */
    @Synchronized
    private fun triggerRuleEngine2() {
        val data = rulesData
        data?.let { jsonObj ->
            jsonObj.optJSONArray("rules")?.let { rulesArray ->
                for (index in 0 until rulesArray.length()) {
                    // Array entries that are not JSON objects are skipped.
                    val ruleObj = rulesArray.optJSONObject(index)
                    ruleObj?.let { ruleObject ->
                        val operation = ruleObject.optString("operation")
                        val conditionsMap = getMappedData2(ruleObject.optJSONObject("conditions"))
                        val eventName = ruleObject.optString("_event")
                        Debug.d("RuleEngine", " triggerRuleEngine() eventName $eventName")
                        val isMatching = evaluateConditions2(operation, conditionsMap)
                        if (isMatching) {
                            triggerEvent2(ruleObject, eventName)
                        }
                    }

                }
            }
        }
    }

    @Synchronized
    fun reloadRulesData(filePath: String) {
        rulesData = loadRulesFile(filePath)
    }

    fun start(filePath: String) {
        rulesData = loadRulesFile(filePath)

        // Register event when state changes, to run the rules triggering again
        EventStateChanged().subscribe(object : Subscriber {
            // The event's own data is not read; the rules look up RuleState directly.
            override fun onHandle(event: Event) {
                Debug.d("RuleEngine", " triggerRuleEngine ")
                triggerRuleEngine2()
            }
        }, false)
    }

}
