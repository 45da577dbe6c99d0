/*
 * Process-wide singleton that builds at most one connection analytics event at a time out of timed
 * steps and sends it through an AnalyticsRepository. startConnection or softStartConnection create
 * the event lazily and reuse one already in progress; only startConnection sets the clock and
 * marks when timing starts. Each endOf...Step call measures seconds since the last mark, restarts
 * the mark and appends a step to the event. processVpnStatusUpdate closes the event on CONNECTED,
 * ERROR or AUTHENTICATION_FAILURE by adding a connect step, finalizing and sending it. The id of
 * the last finalized event is kept so a later rating event can be sent under it.
 */
package com.lanrinor.sdk.analytics

import android.content.Context
import com.lanrinor.pub.aidl.VpnConnectionStatus
import com.lanrinor.sdk.api.NetworkUtils
import com.lanrinor.sdk.client.TBLog
import com.lanrinor.sdk.error.AccountStatusError
import com.lanrinor.sdk.model.ConnectionAnalyticEvent
import com.lanrinor.sdk.model.ConnectionAnalyticEventStep
import com.lanrinor.sdk.model.RatingAnalyticEvent
import com.lanrinor.sdk.model.VpnProtocol
import java.io.IOException
import java.math.BigDecimal
import java.util.UUID

object PolarAnalyticsController {
  private val sessionId = AnalyticsSession.sessionId // will be unique for each app lifecycle

  /**
   * Cached outside the event so that an event created later still receives the value in
   * createConnectionEvent; the same holds for connectingTo.
   */
  private var connectingFrom: String? = null

  private var connectingTo: String? = null

  /**
   * Checked only when finalizing: while false, events and steps are still recorded, but a finished
   * event is discarded instead of sent.
   */
  var analyticsEnabled = true

  /**
   * Passed into every newly created event; setClientValues also updates the event in progress.
   */
  private var clientValues: Map<String, Any>? = emptyMap()

  /**
   * Replaced on each startConnection call, so all step durations use the clock passed most
   * recently.
   */
  private var clock: PolarClock = PolarAnalyticsClock()
  private var connectionEvent: ConnectionAnalyticEvent? = null
  /**
   * Id of the last finalized event, kept after clearEvent; it becomes null when finalizing finds
   * no event.
   */
  private var connectionEventId: String? = null
  /**
   * Null means no step is being timed, in which case measured durations are null.
   */
  private var stepStartUptime: BigDecimal? = null

  fun setConnectingFrom(countryCode: String) {
    connectionEvent?.connectingFrom = countryCode
    connectingFrom = countryCode
  }

  fun setConnectingTo(countryCode: String) {
    connectionEvent?.connectingTo = countryCode
    connectingTo = countryCode
  }

  fun setClientValues(clientValues: Map<String, Any>?) {
    this.clientValues = clientValues
    connectionEvent?.clientValues = clientValues
  }

  /**
   * Written only to the event in progress and not cached, so it has no effect when no event
   * exists.
   */
  fun setVpnProtocol(vpnProtocol: VpnProtocol) {
    connectionEvent?.connectedProtocol = vpnProtocol.toString()
  }

  /**
   * JvmOverloads lets Java callers omit success, which then defaults to true.
   */
  @JvmOverloads
  fun endOfSdkStep(success: Boolean = true): PolarAnalyticsStatus {
    return addStepToEvent(ConnectionAnalyticEventStep.SdkStep(measureStepDuration(), success))
  }

  @JvmOverloads
  fun startConnection(
    reconnect: Boolean? = null,
    auto: Boolean? = null,
    clock: PolarClock = PolarAnalyticsClock()
  ) {
    this.clock = clock
    // An existing event is kept with its steps; a second call only updates the flags and restarts
    // step timing.
    connectionEvent = connectionEvent ?: createConnectionEvent()
    // A null argument leaves the corresponding flag on the event unchanged.
    auto?.let { connectionEvent?.auto = it }
    reconnect?.let { connectionEvent?.reconnect = it }
    markStepStart()
  }

  private fun clearEvent() {
    connectionEvent = null
    stepStartUptime = null
  }

  private fun createConnectionEvent(): ConnectionAnalyticEvent {
    val eventId = UUID.randomUUID().toString()

    val event = ConnectionAnalyticEvent(sessionId, eventId, clientValues)
    return event.also {
      it.connectingFrom = connectingFrom
      it.connectingTo = connectingTo
    }
  }

  private suspend fun finalizeAndSendConnectionEvent(
    successful: Boolean,
    analyticsRepository: AnalyticsRepository
  ): PolarAnalyticsStatus {
    // The event is taken and the state cleared before the suspending send, so the controller can
    // start a new event at once.
    val connectionEvent = connectionEvent
    clearEvent()
    connectionEventId = connectionEvent?.eventId
    // A missing event is reported as malformed; when analytics is disabled the taken event is
    // simply dropped.
    return if (connectionEvent == null) {
      PolarAnalyticsStatus.MalformedConnectionAnalyticEvent("ConnectionEvent is null!")
    } else if (!analyticsEnabled) {
      PolarAnalyticsStatus.ConnectionAnalyticsIsDisabled()
    } else {
      // Only an Ok status from finalize leads to a send; any other status is returned without
      // sending.
      val status = connectionEvent.finalize(successful)
      if (status is PolarAnalyticsStatus.Ok) {
        analyticsRepository.sendAnalyticsEvent(connectionEvent)
      }
      status
    }
  }

  private fun measureStepDuration(): BigDecimal? {
    val startPoint = stepStartUptime
    return if (startPoint != null) {
      // Example: the mark is 10.0 s and the clock now reads 12.5 s, so 2.5 is returned; the clock
      // is then read again for the next mark.
      val result = clock.uptimeInSeconds() - startPoint
      stepStartUptime = clock.uptimeInSeconds()
      result
    } else {
      null
    }
  }

  private fun markStepStart() {
    stepStartUptime = clock.uptimeInSeconds()
  }

  private fun addStepToEvent(step: ConnectionAnalyticEventStep): PolarAnalyticsStatus {
    // A null result means no event exists: client steps then report NotInitialized, while other
    // steps are dropped and still report Ok.
    val result = connectionEvent?.addStep(step)
    if (result != null) {
      return result
    }
    return if (step is ConnectionAnalyticEventStep.ClientStep) {
      PolarAnalyticsStatus.ConnectionAnalyticEventNotInitialized()
    } else {
      PolarAnalyticsStatus.Ok()
    }
  }

  fun addClientStep(elapsedTimeInMillis: Long): PolarAnalyticsStatus {
    return addStepToEvent(
      ConnectionAnalyticEventStep.ClientStep(
        BigDecimal(elapsedTimeInMillis).divide(BigDecimal(1000.0))
      )
    )
  }

  /**
   * Discards the event without sending it; connectionEventId keeps its last value.
   */
  fun cancelEvent() {
    connectionEvent = null
    stepStartUptime = null
  }

  suspend fun disconnect(
    disconnectFromException: Boolean,
    repository: AnalyticsRepository
  ) {
    // Only a disconnect caused by an exception is reported, as an unsuccessful event; a normal
    // disconnect discards the event.
    if (disconnectFromException) {
      finalizeAndSendConnectionEvent(false, repository)
    } else {
      cancelEvent()
    }
  }

  fun determineNetworkType(context: Context) {
    // Sets the network type only on an event that already exists.
    connectionEvent?.networkType = NetworkUtils.getTypeOfNetwork(context)
  }

  fun endOfAPIStep(success: Boolean): PolarAnalyticsStatus {
    return addStepToEvent(ConnectionAnalyticEventStep.ApiStep(measureStepDuration(), success))
  }

  fun endOfConnectStep(success: Boolean, obfuscation: Boolean): PolarAnalyticsStatus {
    return addStepToEvent(
      ConnectionAnalyticEventStep.ConnectionStep(measureStepDuration(), success, obfuscation)
    )
  }

  fun endOfUserAuthorizationStep(success: Boolean): PolarAnalyticsStatus {
    return addStepToEvent(
      ConnectionAnalyticEventStep.UserAuthorizationStep(measureStepDuration(), success)
    )
  }

  fun errorOccurred(throwable: Throwable) {
    // These two types are only logged; any other throwable adds a failed SDK step timed from the
    // current mark.
    if (throwable is AccountStatusError || throwable is IOException) {
      // We have a type of throwable that we don't care about, so we do nothing.
      TBLog.e(
        "PolarAnalyticsController", "A throwable of type AccountStatusError " +
          "or IOException was thrown with message: " + throwable.message +
          ". PolarAnalyticsController is taking no action."
      )
      return
    }

    // We have a throwable that we do want to log.
    TBLog.e(
      "PolarAnalyticsController", "An unexpected exception was thrown with message: " +
        throwable.message + ". PolarAnalyticsController is adding a failed SDK step to the " +
        "connection analytic event."
    )

    endOfSdkStep(false)
  }

  suspend fun processVpnStatusUpdate(
    analyticsRepository: AnalyticsRepository,
    status: VpnConnectionStatus,
    obfuscation: Boolean
  ): PolarAnalyticsStatus {
    return when (status) {
      // The connect step is added before finalizing so the sent event includes it; the step's own
      // status is ignored.
      VpnConnectionStatus.CONNECTED -> {
        endOfConnectStep(true, obfuscation)
        finalizeAndSendConnectionEvent(true, analyticsRepository)
      }
      VpnConnectionStatus.ERROR, VpnConnectionStatus.AUTHENTICATION_FAILURE -> {
        endOfConnectStep(false, obfuscation)
        finalizeAndSendConnectionEvent(false, analyticsRepository)
      }
      else -> {
        PolarAnalyticsStatus.Ok()
      }
    }
  }

  suspend fun sendRatingAnalyticEvent(
    analyticsRepository: AnalyticsRepository,
    ratingAnalyticEvent: RatingAnalyticEvent
  ) {
    // A rating can only be sent after some connection event has been finalized, and it reuses that
    // event's id.
    if (connectionEventId == null) {
      TBLog.e(
        "PolarAnalyticsController", "Could not send given RatingAnalyticEvent because " +
          "connectionAnalyticEventId is null"
      )
    } else {
      ratingAnalyticEvent.eventId = connectionEventId!! // guaranteed safe
      analyticsRepository.sendAnalyticsEvent(ratingAnalyticEvent)
    }
  }

  fun softStartConnection() {
    // Unlike startConnection, this creates the event without setting the clock, the flags or the
    // step start mark.
    connectionEvent = connectionEvent ?: createConnectionEvent()
  }
}
