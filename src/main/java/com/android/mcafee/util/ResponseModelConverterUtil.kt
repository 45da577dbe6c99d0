/*
 * Parses a JSON command list into mutable records whose fields are all plain strings. The nested
 * enums supply the names used for vector, setting and status values, and the Kotlin defaults give
 * each record zero retries and the DEFAULT status name.
 */
package com.android.mcafee.util

import com.google.gson.Gson

import java.util.ArrayList

class ResponseModelConverterUtil {

    enum class Status{
        DEFAULT,
        FETCHED,
        EXECUTED
    }
    enum class VectorName {
        VPN,
        AV,
        DEVICE_SECURITY,
        WIFI_SCAN,
        SAFE_BROWSING
    }

    enum class SettingNames {
        ENABLED,
        CONNECTION_TYPE,
        BIOMETRIC,
        DEVICE_CREDENTIAL,
        AUTO,
        ACTIVE,
        SCAN_COMPLETED,
        SCHEDULED_SCAN,
        THREATS
    }

    data class CommandListDataModel(var commandList: ArrayList<CommandDataModel>)

    data class CommandDataModel(var commandRefId: String,
                                var commandType: String,
                                var vectorName: String,
                                var settingName: String,
                                var settingValue: String,
                                var retries:String = "0",
                                var status:String = Status.DEFAULT.name)

    object Util{

        /**
         * Never throws: an empty string, the literal "{}" or JSON that Gson cannot parse all yield
         * a command list with no entries, so callers can iterate without null checks.
         */
        fun getCommandDataModel(commandJSON: String): CommandListDataModel {
            if (!commandJSON.isNullOrEmpty() && commandJSON != "{}") {
                try {
                    return Gson().fromJson(commandJSON, CommandListDataModel::class.java)
                } catch (e: Exception) { }
            }
            return CommandListDataModel(ArrayList())
        }
    }
}
