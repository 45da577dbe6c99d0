/*
 * Collects VPN client settings through chained setters and turns them into a VpnClient in build().
 * Most setters write straight into a shared VpnConnectionSpec, while hostname pins accumulate in a
 * PinnedHostCertificateSet keyed by bare host. build() first checks the hostname, pin count,
 * partner name and config activity, and can add pins from bundled certificate assets. It then
 * wires an ApiServicePriorityQueue, a protocol-specific VpnConnection and the client, and applies
 * the analytics settings last. Setters may be called in any order, but only those made before
 * build() affect the result.
 */
package com.lanrinor.sdk.client

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi

import com.lanrinor.sdk.api.ApiServicePriorityQueue
import com.lanrinor.sdk.auth.Credential
import com.lanrinor.sdk.model.VpnConnectionSpec
import com.lanrinor.sdk.model.VpnProtocol
import com.lanrinor.sdk.security.PinnedHostCertificateSet
import com.lanrinor.sdk.vpnservice.VpnConnection

import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.io.SequenceInputStream
import java.security.cert.CertificateFactory
import java.util.Vector
import java.util.concurrent.TimeUnit

import okhttp3.CertificatePinner

class VpnClientBuilder(context: Context) {

    private val context: Context
    private val connectionSpec: VpnConnectionSpec
    /**
     * Holds SPKI pins per bare host name; both setHostname and the fallback step in build() add to
     * it, and build() requires at least two pins for the configured host.
     */
    private val hostCertificateBuilder: PinnedHostCertificateSet
    private var partnerName: String? = null
    private var hostName: String? = null
    private var client: VpnClient? = null
    private var manager: VpnConnection? = null
    private var token: Credential? = null
    private var clientCredential: Credential? = null
    /**
     * Handed unchanged to both the base and the fallback API service setup in build().
     */
    private var certificateInputStream: InputStream? = null
    private var enableAnalytics: Boolean
    private var clientValuesAnalytics: Map<String, Any>
    private var enableOkHttpRequestLogging: Boolean = false
    /**
     * Created fresh on each build() call, so it is initialised only once build() has run.
     */
    private lateinit var apiServicePriorityQueue: ApiServicePriorityQueue
    /**
     * Defaults to OpenVPN; build() reads it to choose the VpnConnection factory, and only when no
     * manager exists yet.
     */
    private var vpnProtocol = VpnProtocol.OPENVPN

    init {
        // We always want to use the application context, NOT an Activity's.
        this.context = context.applicationContext
        connectionSpec = VpnConnectionSpec()
        hostCertificateBuilder = PinnedHostCertificateSet()
        enableAnalytics = true
        clientValuesAnalytics = mapOf<String, Any>()
        // If we were given an Activity in the constructor,
        // use its class as the config activity.
        if (context is Activity) {
            setConfigActivity(context)
        }
    }

    /**
     * This overload takes an Activity instance rather than a class and records the name of its
     * runtime class; the constructor calls it when given an Activity, and a null argument throws
     * IllegalArgumentException.
     */
    fun <T : Activity?> setConfigActivity(activityClass: T): VpnClientBuilder {
        if (activityClass == null) {
            throw IllegalArgumentException("Config activity class must not be null")
        }
        connectionSpec.configActivity = activityClass.javaClass.name
        return this
    }

    /**
     * Set the Activity class the SDK should use as its config activity.
     *
     * @param activityClass The class of the config Activity.
     */
    fun setConfigActivity(activityClass: Class<out Activity>): VpnClientBuilder {
        connectionSpec.configActivity = activityClass.name
        return this
    }

    fun alwaysShowDefaultNotification(): VpnClientBuilder {
        connectionSpec.setAlwaysShowDefaultNotification()
        return this
    }

    fun autoObfuscation(enable: Boolean): VpnClientBuilder {
        connectionSpec.autoObfuscation = enable
        return this
    }

    fun build(): VpnClient {
        // Null and the empty string are treated alike, so either one fails the requirement below.
        val hasHostname = !(hostName == null || hostName!!.isEmpty())
        // Two pins are required so that one can serve as a backup; this check runs before the
        // fallback pins are added, so those pins never count toward it.
        require(hasHostname && hostCertificateBuilder.getPinCount(hostName!!) >= 2) {
            "Please provide a hostname and implement certificate " +
                    "pinning using VpnClientBuilder#setHostname. At least " +
                    "one backup pin is required."
        }

        val hasPartner = !(partnerName == null || partnerName!!.isEmpty())
        if (!hasPartner) {
            throw IllegalArgumentException("Please provide a valid partner name.")
        }

        // The config activity can come from either setConfigActivity overload or from an Activity
        // passed to the constructor.
        if (connectionSpec.configActivity == null) {
            throw IllegalArgumentException(
                    "Please specify a Launch Activity by using PolarbearClient.Builder#setConfigActivity, " +
                            "or by supplying an Activity in the Builder's constructor."
            )
        }

        // If requested, enable BlueBear by adding our dynamic cert pins:
        if (connectionSpec.useFallbackApi) {
            // A Vector is used because SequenceInputStream takes an Enumeration, which
            // Vector.elements() supplies.
            val blueBearCerts = Vector<InputStream>()
            // If any asset fails to open, the IOException becomes a RuntimeException and build()
            // fails, while the finally block still closes every stream already opened.
            try {
                blueBearCerts.add(BufferedInputStream(context.assets.open("certificates/AmazonRootCA1.pem")))
                blueBearCerts.add(BufferedInputStream(context.assets.open("certificates/AmazonRootCA2.pem")))
                blueBearCerts.add(BufferedInputStream(context.assets.open("certificates/AmazonRootCA3.pem")))
                blueBearCerts.add(BufferedInputStream(context.assets.open("certificates/AmazonRootCA4.pem")))
                blueBearCerts.add(BufferedInputStream(context.assets.open("certificates/BaltimoreCyberTrustCA.pem")))
                blueBearCerts.add(BufferedInputStream(context.assets.open("certificates/SFSRootCAClass2.pem")))
                blueBearCerts.add(BufferedInputStream(context.assets.open("certificates/SFSRootCAG2.pem")))

                // Chains the PEM assets into one stream so that a single generateCertificates call
                // parses the certificates from all of them.
                val sequenceInputStream = SequenceInputStream(blueBearCerts.elements())
                try {
                    val factory = CertificateFactory.getInstance("X.509")
                    val certs = factory.generateCertificates(sequenceInputStream)
                    // Each parsed certificate yields one pin, of the form "sha256/" plus the
                    // base64 SHA-256 of its public key info, added to both fallback hosts; seven
                    // certificates therefore give seven pins per host.
                    for (cert in certs) {
                        hostCertificateBuilder.add("w6wgmwa4bd.execute-api.us-east-1.amazonaws.com", CertificatePinner.pin(cert))
                        hostCertificateBuilder.add("sd3n0344di.execute-api.eu-west-3.amazonaws.com", CertificatePinner.pin(cert))
                    }
                } catch (e: Exception) {
                    // Parse failures are only logged, and build() carries on without the pins that
                    // were not added.
                    TBLog.e(TAG, e.localizedMessage)
                }
            } catch (e: IOException) {
                throw RuntimeException(e)
            } finally {
                for (stream in blueBearCerts) {
                    try {
                        stream.close()
                    } catch (e: IOException) {
                        TBLog.e(TAG, e.localizedMessage)
                    }
                }
            }
        }

        // Token is pulled right from the provider.
        token = Provider.encryptedCredential(context)

        // Records whether the caller supplied a credential before the in-memory fallback stands in
        // for it; the flag is passed on to the client.
        val hadClientCredential = (clientCredential != null)
        val credential = clientCredential ?: Provider.inMemoryCredential()

        // enableBlueBear is called only after the base service is configured and only when
        // useFallbackApi is set; both calls share the same credential, pins and logging flag.
        apiServicePriorityQueue = ApiServicePriorityQueue()
        apiServicePriorityQueue.configureBaseApiService(hostName!!, credential, hostCertificateBuilder, certificateInputStream, context, enableOkHttpRequestLogging)

        if (connectionSpec.useFallbackApi) {
            apiServicePriorityQueue.enableBlueBear(credential, hostCertificateBuilder, certificateInputStream, context, enableOkHttpRequestLogging)
        }

        // An existing manager is kept, so the protocol choice applies only when none was set.
        if (manager == null) {
            manager = when(vpnProtocol) {
                VpnProtocol.OPENVPN -> {
                    Provider.vpnConnection(context)
                }
                VpnProtocol.WIREGUARD -> {
                    Provider.wgvpnConnection(context)
                }
            }
        }

        // Copying the field into a local lets the compiler smart-cast it to non-null after the
        // null check, which it cannot do for a mutable field.
        var client = this.client
        if (client == null) {
            client = Provider.client(
                    context,
                    manager!!,
                    token!!,
                    connectionSpec,
                    partnerName!!,
                    hadClientCredential,
                    apiServicePriorityQueue
            )
        }

        // Analytics are applied on every build, even to a client that already existed, using the
        // values from enableAnalytics (enabled with an empty map by default).
        client.enableAnalytics(enableAnalytics, clientValuesAnalytics)
        return client
    }

    fun enableAnalytics(enableAnalytics: Boolean, clientValuesAnalytics: Map<String, Any>): VpnClientBuilder {
        this.enableAnalytics = enableAnalytics
        this.clientValuesAnalytics = clientValuesAnalytics
        return this
    }

    /**
     * Toggle the defined killswitch behavior.
     *
     * @param enableKillSwitch Switch to enable or disable the defined kill switch.
     */
    fun enableKillSwitch(enableKillSwitch: Boolean): VpnClientBuilder {
        connectionSpec.enableKillSwitch = enableKillSwitch
        return this
    }

    fun enableObfuscation(enableObfuscation: Boolean): VpnClientBuilder {
        connectionSpec.enableObfuscation = enableObfuscation
        return this
    }

    fun enableOkHttpRequestLogging(enableOkHttpRequestLogging: Boolean): VpnClientBuilder {
        this.enableOkHttpRequestLogging = enableOkHttpRequestLogging
        return this
    }

    /**
     * Set the BroadcastReceiver that the SDK shall use.
     *
     * @param broadcastReceiver The class of a BroadcastReceiver the SDK shall use.
     */
    fun setBundleBroadcastReceiver(broadcastReceiver: Class<out BroadcastReceiver>): VpnClientBuilder {
        connectionSpec.setBroadcast(broadcastReceiver.name)
        return this
    }

    fun setClientCredential(clientCredential: Credential?): VpnClientBuilder {
        this.clientCredential = clientCredential
        return this
    }

    fun setHostname(hostname: String, vararg spkiPins: String): VpnClientBuilder {
        var host = hostname

        // Add trailing slash in case it's missing
        if (!host.endsWith("/")) {
            host += "/"
        }

        this.hostName = host

        // Strip HTTP protocol part
        host = host.replaceFirst("^https?://".toRegex(), "")

        // Strip trailing slash, if exists
        host = host.replace("/$".toRegex(), "")
        hostCertificateBuilder.add(host, *spkiPins)

        return this
    }

    fun setLoggingEnabled(loggingEnabled: Boolean): VpnClientBuilder {
        connectionSpec.loggingEnabled = loggingEnabled
        return this
    }

    fun setMaximumConnectionAttempts(maximumConnectionAttempts: Int): VpnClientBuilder {
        connectionSpec.maxConnectionAttempts = maximumConnectionAttempts
        return this
    }

    fun setNetworkInactivityTimeout(networkInactivityTimeout: Int, timeUnit: TimeUnit): VpnClientBuilder {
        // The value is converted to whole seconds, truncating, before the minimum is checked:
        // 29999 ms becomes 29 s and throws, while 1 minute becomes 60 s and is stored.
        val timeoutSeconds = timeUnit.toSeconds(networkInactivityTimeout.toLong())
        if (timeoutSeconds < 30) {
            throw IllegalArgumentException("Timeout must be greater than 30 seconds.")
        }
        connectionSpec.networkInactivityTimeout = timeoutSeconds
        return this
    }

    fun setPartnerName(partnerName: String): VpnClientBuilder {
        this.partnerName = partnerName
        return this
    }

    fun setVpnProtocol(vpnProtocol: VpnProtocol): VpnClientBuilder {
        this.vpnProtocol = vpnProtocol
        return this
    }

    fun useFallbackApi(useFallbackApi: Boolean): VpnClientBuilder {
        connectionSpec.useFallbackApi = useFallbackApi
        return this
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun withCustomNotification(notificationId: Int): VpnClientBuilder {
        connectionSpec.notificationId = notificationId
        return this
    }

    fun withNotificationAction(actions: VpnConnectionSpec.NotificationAction?): VpnClientBuilder {
        connectionSpec.setNotificationAction(actions)
        return this
    }

    fun withNotificationStatus(messages: VpnConnectionSpec.NotificationStatus?): VpnClientBuilder {
        // A null argument throws at this call, unlike withNotificationAction, which passes null
        // on.
        connectionSpec.setNotificationStatuses(messages!!)
        return this
    }

    fun withWhitelistEnabled(whitelistPackageNames: Set<String>): VpnClientBuilder {
        // An empty set only logs a warning and leaves any whitelist set earlier in place.
        if (whitelistPackageNames.isEmpty()) {
            TBLog.w(TAG, "Supplied application whitelist of size ${whitelistPackageNames.size}, ignoring")
        } else {
            connectionSpec.whiteListPackages = whitelistPackageNames
        }
        return this
    }

    companion object {
        private const val TAG = "VpnClientBuilder"
    }
}
