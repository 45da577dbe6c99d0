package com.android.mcafee.smb.cloudservice.model

/**
 * Model object used to serialize a command
 */
data class CommandDataModel(var commandRefId: String,
                            var commandType: String,
                            var vectorName: String,
                            var settingName: String,
                            var settingValue: String,
                            var retries: String = "0",
                            var status: String = "DEFAULT")
