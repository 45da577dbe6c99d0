/*
 * Wraps the Retrofit endpoints for commands, entitlement status, user details, account details,
 * command-status updates and state reports. Each callback method first checks connectivity, and
 * for commands and status updates also the subscription flag. If a check fails, it reports -1 "No
 * Internet" to the listener on the calling thread. Otherwise it enqueues an asynchronous call and
 * reports the outcome later through the same listener. Request bodies take their identifiers from
 * the ExternalDataProvider at the moment of the call, plus the fixed SUB_CONTEXT. Command, user
 * and account bodies are turned into JSON strings before they reach the listener.
 */
package com.android.mcafee.smb.cloudservice

import android.app.Application
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.android.mcafee.smb.cloudservice.SMBService.OnAccountDetailsFetchListener
import com.android.mcafee.smb.cloudservice.SMBService.OnCommandSendStatusListener
import com.android.mcafee.smb.cloudservice.SMBService.OnCommandsFetchListener
import com.android.mcafee.smb.cloudservice.SMBService.OnSMBEntitlementInterface
import com.android.mcafee.smb.cloudservice.SMBService.OnUserDetailsFetchListener
import com.android.mcafee.smb.cloudservice.model.AccountDetailsResponseModel
import com.android.mcafee.smb.cloudservice.model.AccountDetailsResponseModelJSonConverter
import com.android.mcafee.smb.cloudservice.model.CommandDataModel
import com.android.mcafee.smb.cloudservice.model.CommandDataModelJSonConverter
import com.android.mcafee.smb.cloudservice.model.CommandListDataModel
import com.android.mcafee.smb.cloudservice.model.CommandResponseModel
import com.android.mcafee.smb.cloudservice.model.CommandStatusRequestModel
import com.android.mcafee.smb.cloudservice.model.CommandStatusResponseModel
import com.android.mcafee.smb.cloudservice.model.SMBResponseData
import com.android.mcafee.smb.cloudservice.model.StateRequestModel
import com.android.mcafee.smb.cloudservice.model.UserDetailsResponseModel
import com.android.mcafee.smb.cloudservice.model.UserDetailsResponseModelJSonConverter
import com.android.mcafee.smb.providers.ExternalDataProvider
import com.zenrivio.android.debug.McLog
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Does its work through the injected API, the data provider and the application, which is used
 * only for connectivity checks. Keeps no state between calls, so overlapping requests do not
 * affect each other.
 */
internal class SMBServiceImpl @Inject constructor(
    private val api: SMBServiceAPI,
    private val dataProvider: ExternalDataProvider,
    private val application: Application
) : SMBService {

    /**
     * SUB_CONTEXT is sent as the query value for getCommands and inside every request body.
     * DEFAULT_PRIORITY is stamped on every command that buildCommandsJson emits.
     */
    companion object {
        private const val TAG = "SMBServiceImpl"
        private const val SUB_CONTEXT = "M1A_ANDROID"
        private const val DEFAULT_PRIORITY = "DEFAULT"
    }

    /**
     * Returns "{}" when the response is null, when it has no commands, or when every command lacks
     * a payload. For example, three commands where one has no commandPayload give a list of two
     * entries, serialized through CommandDataModelJSonConverter.
     */
    private fun buildCommandsJson(response: CommandResponseModel?): String {
        val commandList = ArrayList<CommandDataModel>()
        response?.let {
            // The payload supplies vector, setting name and value, so a command without a
            // commandPayload is skipped. A missing retry count defaults to "0", and every command gets
            // DEFAULT_PRIORITY regardless of what the server sent.
            response.commands?.forEach {
                val payload = it.commandPayload ?: return@forEach
                commandList.add(
                    CommandDataModel(
                        it.commandRefId,
                        it.commandType,
                        payload.vector,
                        payload.settingName,
                        payload.settingValue,
                        it?.commandPayload?.attributes?.failure?.retries ?: "0",
                        DEFAULT_PRIORITY)
                )
            }
        }
        // An empty list is never serialized, so the listener receives the same "{}" for a null
        // response and for a response whose commands were all skipped.
        val json = if(commandList.isNotEmpty()){
            CommandDataModelJSonConverter.toJSonString(
                CommandListDataModel(commandList)
            )
        } else {
            "{}"
        }
        return json
    }

    /**
     * Arguments are positional, so their order must match the CommandStatusRequestModel
     * constructor. Identifiers are read fresh from dataProvider on each call, so a changed account
     * or subscription shows up in the next request.
     */
    private fun createCommandStatusRequest (commandRefId: String, commandStatus: String)
            : CommandStatusRequestModel {
        return CommandStatusRequestModel (
            commandRefId,
            dataProvider.cSPClientId,
            dataProvider.accountRefId,
            dataProvider.userRefID,
            dataProvider.subRefId,
            commandStatus,
            SUB_CONTEXT)
    }

    /**
     * Carries the same identifiers as a command-status request but no command reference or status.
     * statesMap is passed in as given.
     */
    private fun createStateRequest(statesMap: HashMap<String, Any>): StateRequestModel {
        return StateRequestModel(
            dataProvider.cSPClientId,
            dataProvider.accountRefId,
            dataProvider.userRefID,
            dataProvider.subRefId,
            SUB_CONTEXT,
            statesMap
        )
    }

    /**
     * Only 200 and 201 count as success here. A 204 or any other 2xx goes to onError with that
     * code. getSMBStatus and sendSMBEventStates instead use response.isSuccessful, which accepts
     * any 2xx.
     */
    private fun isSuccessfulCode(httpStatusCode: Int): Boolean {
        return HttpURLConnection.HTTP_OK == httpStatusCode ||
                HttpURLConnection.HTTP_CREATED == httpStatusCode
    }

    override fun getSMBCommands(clientId: String, listener: OnCommandsFetchListener) {
        // A missing subscription and a lost connection both produce the same -1 "No Internet"
        // error, and no request is sent in either case.
        if (!dataProvider.isSmbSubscription || !OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "getSMBCommands No network")
            listener.onError(-1, "No Internet")
        } else {
            McLog.d(TAG, "getSMBCommands called clientId:$clientId")
            // clientId is only logged; the request itself is identified by SUB_CONTEXT.
            api.getCommands(SUB_CONTEXT)
                .enqueue(object : Callback<CommandResponseModel> {
                    override fun onResponse(
                        call: Call<CommandResponseModel>,
                        response: Response<CommandResponseModel>
                    ) {
                        McLog.d(TAG, "onResponse code: " + response.code() + ", resp:" + response)
                        // Both conditions must hold. A 200 whose body has null commands still goes
                        // to onError with code 200 and the HTTP status message.
                        if (isSuccessfulCode(response.code()) && response.body()?.commands != null) {
                            listener.onCommandsFetchResponse(buildCommandsJson(response.body()))
                        } else {
                            McLog.d(TAG, "onResponse failed msg: " + response.message())
                            // The error text is the HTTP status message, not the error body. The
                            // body is closed afterwards without being read.
                            listener.onError(response.code(), response.message())
                            OkhttpUtils.closeErrorBody(response.errorBody())
                        }
                    }

                    override fun onFailure(call: Call<CommandResponseModel>, t: Throwable) {
                        McLog.d(TAG, "onFailure failed msg: $t")
                        // Transport failures such as timeouts are reported with code 0, and with
                        // empty text when the throwable has no message.
                        listener.onError(0, t.message ?: "")
                    }
                })
        }
    }

    /**
     * Is not gated on the subscription flag, only on connectivity, so it can run before an
     * entitlement exists.
     */
    override fun getSMBStatus(listener: OnSMBEntitlementInterface) {
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "getSMBStatus No network")
            listener.onError(-1, "No Internet")
        } else {
            val call = api.getSMBStatus()
            McLog.d(TAG, "url ${call.request()}")
            call.enqueue(object : Callback<SMBResponseData> {
                override fun onResponse(
                    call: Call<SMBResponseData>,
                    response: Response<SMBResponseData>
                ) {
                    if (response.isSuccessful) {
                        // Any 2xx lands here, and the body is passed through even if it is null,
                        // so onSuccess must accept a null value.
                        listener.onSuccess(response.body())
                    } else {
                        McLog.d(TAG, "failure " + response.errorBody())
                        // The error text passed on is the error body's content, and the body is
                        // closed right after.
                        listener.onError(response.code(), response.errorBody()?.string() ?: "")
                        OkhttpUtils.closeErrorBody(response.errorBody())
                    }
                }

                override fun onFailure(call: Call<SMBResponseData>, t: Throwable) {
                    McLog.d(TAG, "failure " + t.message)
                    // Transport failures here use 501 rather than the 0 used by the other calls.
                    listener.onError(
                        501,
                        t.message ?: ""
                    )
                }
            })
        }
    }

    /**
     * Follows the same pattern as getAccountDetails: a connectivity check, a success test through
     * isSuccessfulCode, and the body converted to a JSON string.
     */
    override fun getUserDetails(listener: OnUserDetailsFetchListener) {
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "getUserDetails No network")
            listener.onError(-1, "No Internet")
        } else {
            api.getUserDetails()
                .enqueue(object : Callback<UserDetailsResponseModel> {
                    override fun onResponse(
                        call: Call<UserDetailsResponseModel>,
                        response: Response<UserDetailsResponseModel>
                    ) {
                        McLog.d(
                            TAG,
                            "onResponse code: " + response.code() + ", resp:" + response
                        )
                        // A 200 or 201 with an empty body goes to onError with that code. The cast
                        // after the null check only narrows the type.
                        if (isSuccessfulCode(response.code()) && response.body() != null) {
                            // The listener receives the converter's re-serialization of the parsed
                            // model, not the raw response bytes, so fields the model does not
                            // declare are dropped.
                            val jsonString = UserDetailsResponseModelJSonConverter.toJSonString(
                                response.body() as UserDetailsResponseModel
                            )
                            McLog.d(TAG, "onResponse raw().body(): $jsonString")
                            listener.onUserDetailsFetchResponse(jsonString)
                        } else {
                            McLog.d(TAG, "onResponse failed msg: " + response.message())
                            listener.onError(response.code(), response.message())
                            OkhttpUtils.closeErrorBody(response.errorBody())
                        }
                    }

                    override fun onFailure(call: Call<UserDetailsResponseModel>, t: Throwable) {
                        McLog.d(TAG, "onFailure failed msg: $t")
                        listener.onError(0, t.message ?: "")
                    }
                })
        }
    }

    /**
     * Is gated only on connectivity, like getUserDetails and unlike the command calls, which also
     * require the subscription flag.
     */
    override fun getAccountDetails(listener: OnAccountDetailsFetchListener) {
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "getAccountDetails No network")
            listener.onError(-1, "No Internet")
        } else {
            api.getAccountDetails()
                .enqueue(object : Callback<AccountDetailsResponseModel> {
                    override fun onResponse(
                        call: Call<AccountDetailsResponseModel>,
                        response: Response<AccountDetailsResponseModel>
                    ) {
                        McLog.d(
                            TAG,
                            "onResponse code: " + response.code() + ", resp:" + response
                        )
                        // Needs a 200 or 201 and a non-null body; otherwise the status code and
                        // message go to onError.
                        if (isSuccessfulCode(response.code()) && response.body() != null) {
                            val jsonString = AccountDetailsResponseModelJSonConverter.toJSonString(
                                response.body() as AccountDetailsResponseModel
                            )
                            McLog.d(TAG, "onResponse raw().body(): $jsonString")
                            listener.onAccountDetailsFetchResponse(jsonString)
                        } else {
                            McLog.d(TAG, "onResponse failed msg: " + response.message())
                            listener.onError(response.code(), response.message())
                            OkhttpUtils.closeErrorBody(response.errorBody())
                        }
                    }

                    override fun onFailure(call: Call<AccountDetailsResponseModel>, t: Throwable) {
                        McLog.d(TAG, "onFailure failed msg: $t")
                        listener.onError(0, t.message ?: "")
                    }
                })
        }
    }

    override fun sendSMBCommandStatus(
        clientId: String,
        commandRefId: String,
        commandStatus: String,
        listener: OnCommandSendStatusListener
    ) {
        // Uses the same gating as getSMBCommands, so a missing subscription is also reported as -1
        // "No Internet".
        if (!dataProvider.isSmbSubscription || !OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "sendSMBCommandStatus No network")
            listener.onError(-1, "No Internet")
        } else {
            McLog.d(TAG, "sendSMBCommandStatus called clientId:$clientId")
            // The request is built only after the gating passes, so the data provider is not read
            // when the call is refused.
            val commandStatusRequestModel = createCommandStatusRequest(commandRefId, commandStatus)
            api.sendCommandStatus(commandStatusRequestModel)
                .enqueue(object : Callback<CommandStatusResponseModel> {
                    override fun onResponse(
                        call: Call<CommandStatusResponseModel>,
                        response: Response<CommandStatusResponseModel>
                    ) {
                        McLog.d(TAG,"onResponse code: " + response.code() + ", resp:" + response)
                        if (isSuccessfulCode(response.code()) && response.body() != null) {
                            val commandStatusResponseModel = response.body() as CommandStatusResponseModel
                            // Only the commandUpdated field of the response data reaches the
                            // listener; the rest of the body is discarded.
                            val statusResponse = commandStatusResponseModel.data.commandUpdated
                            McLog.d(TAG,"onResponse raw().body(): $statusResponse")
                            listener.onSuccess(statusResponse)
                        } else {
                            McLog.d(TAG, "onResponse failed msg: " + response.message())
                            listener.onError(response.code(), response.message())
                            OkhttpUtils.closeErrorBody(response.errorBody())
                        }
                    }

                    override fun onFailure(call: Call<CommandStatusResponseModel>, t: Throwable) {
                        McLog.d(TAG, "onFailure failed msg: $t")
                        // Transport failures give code 0, matching the command fetch.
                        listener.onError(0, t.message ?: "")
                    }
                })
        }
    }

    /**
     * Returns a cold flow: the state request is sent only when the flow is collected, and again on
     * every new collection. It checks neither the subscription nor connectivity. It emits exactly
     * one value, true for any 2xx and false otherwise, so HTTP errors do not throw. clientId is
     * not used.
     */
    override fun sendSMBEventStates(clientId: String, statesMap: HashMap<String, Any>): Flow<Boolean> = flow {
        try {
            val stateRequest = createStateRequest(statesMap)
            val response = api.sendState(stateRequest)
            emit(response.isSuccessful)
        } catch (e: IOException) {
            McLog.e(TAG, "sendSMBEventStates due to network error", e)
            // The collector gets a new IOException with no message, while the original exception
            // is only written to the log.
            throw IOException()
        }
    }
}
