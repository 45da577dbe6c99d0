/*
 * Wraps a list of commands, which CommandDataModelJSonConverter serializes with Gson.
 */
package com.android.mcafee.smb.cloudservice.model

data class CommandListDataModel(var commandList: ArrayList<CommandDataModel>)
