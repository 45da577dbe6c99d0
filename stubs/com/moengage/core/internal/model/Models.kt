// Stand-in for the marketing SDK's internal model classes: the registry does not serve the library.
package com.moengage.core.internal.model

import android.app.job.JobParameters
import com.moengage.core.internal.executor.TaskHandler
import com.moengage.core.internal.logger.Logger
import org.json.JSONObject

class InstanceMeta(val instanceId: String)

class ModuleStatus(val isGeofenceEnabled: Boolean = false)

/** Server-side switches; the stand-in has everything switched off. */
class RemoteConfig(val isAppEnabled: Boolean = false, val moduleStatus: ModuleStatus = ModuleStatus())

/** One SDK instance (one app id). */
class SdkInstance(val instanceMeta: InstanceMeta) {
    val remoteConfig = RemoteConfig()
    val logger = Logger()
    val taskHandler = TaskHandler()
}

class PushTokens(val fcmToken: String)

class SdkStatus(val isEnabled: Boolean)

class Event(val name: String, val attributes: JSONObject = JSONObject())

class JobMeta(val jobParameters: JobParameters, val isRescheduleRequired: Boolean)

fun interface OnJobComplete {
    fun jobComplete(jobMeta: JobMeta)
}

class MoEJobParameters(val jobParameters: JobParameters, val jobCompleteListener: OnJobComplete)

/** Outcome of a parsed network call. */
sealed class NetworkResult

class ResultSuccess(val data: Any) : NetworkResult()

class ResultFailure(val data: Any? = null) : NetworkResult()
