/*
 * Checks whether the Wi-Fi link the device is currently on interferes with TLS, and reports the
 * outcome through a ScanCB. scan reports scanning at once, then queues a BackgroundWorker task: if
 * the object is the connected network the task calls evaluateRisk, otherwise it finishes with a
 * null risk. evaluateRisk first looks in LocalHistoryDB by BSSID. On a miss it fetches the
 * configured auth URL, following redirects, and reports SSL strip when the token arrives over
 * plain HTTP. It reports SSL split on a certificate exception, or when no WifiAuth signature over
 * the certificate's SHA-256 fingerprint verifies against the built-in key, and it caches strip,
 * split and clean verdicts.
 */
package com.zenrivio.sdk.wifi.impl.scanner;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.security.BuiltInKey;
import com.zenrivio.sdk.wifi.content.AccessPoint;
import com.zenrivio.sdk.wifi.content.ScanObject;
import com.zenrivio.sdk.wifi.content.WifiNetwork;
import com.zenrivio.sdk.wifi.impl.Utils.LocalHistoryDB;
import com.zenrivio.sdk.wifi.impl.Utils.WifiUtils;
import com.zenrivio.sdk.wifi.impl.network.okhttp.impl.WiFiOkHttpConnectionsImpl;
import com.zenrivio.sdk.wifi.impl.result.WifRiskImplSSLSplit;
import com.zenrivio.sdk.wifi.impl.result.WifRiskImplSSLStrip;
import com.zenrivio.sdk.wifi.impl.result.WifiRiskImpl;
import com.zenrivio.sdk.wifi.result.WifiRisk;
import com.zenrivio.sdk.wifi.settings.WifiConfigUtil;

import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public class SSLStripScanner implements Scanner {

    private static final String TAG = "SSLStripScanner";

    private final Context appContext;
    /**
     * Read on the caller's thread and again inside the background task; while it is null every
     * notification is dropped, so set it through setScanCB before calling scan.
     */
    private Scanner.ScanCB callback;

    public SSLStripScanner(@NonNull Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public void scan(ScanObject obj) {
        if (callback != null) {
            callback.scanning(this, obj);
        }

        boolean isConnected = false;

        // Only AccessPoint and WifiNetwork objects can count as connected; any other ScanObject
        // type goes down the clean path and finishes with a null risk.
        if (obj instanceof AccessPoint) {
            isConnected = isConnectedAP((AccessPoint) obj);
        } else if (obj instanceof WifiNetwork) {
            isConnected = isConnectedNetwork((WifiNetwork) obj);
        }

        // scan returns immediately; finished is delivered later from the worker thread, because
        // evaluateRisk does blocking network I/O.
        if (isConnected) {
            BackgroundWorker.submit(() -> finishWithRisk(obj));
        } else {
            BackgroundWorker.submit(() -> finishClean(obj));
        }
    }

    /**
     * The response from this URL is expected to contain the token returned by fetchAuthToken;
     * evaluateRisk checks for it with contains.
     */
    private String fetchAuthUrl(Context context) {
        WifiConfigUtil configUtil = WifiConfigUtil.getInstance(context);
        return configUtil.getWifiSSLAuthURL();
    }

    /**
     * fetch authentication's token
     *
     * @param context - for access resource
     * @return token, the server's response should include this string
     */
    private String fetchAuthToken(Context context) {
        WifiConfigUtil configUtil = WifiConfigUtil.getInstance(context);
        return configUtil.getWifiSSLAuthToken();
    }

    private void finishWithRisk(ScanObject scanInputObj) {
        // A null result from evaluateRisk is passed through unchanged, and ScanCB treats a null
        // risk as no risk detected.
        WifiRisk risk = evaluateRisk(scanInputObj);

        if (callback != null) {
            callback.finished(this, scanInputObj, risk);
        }
    }

    private void finishClean(ScanObject insecureWiFi) {
        if (callback != null) {
            callback.finished(this, insecureWiFi, null);
        }
    }

    /**
     * A task that scan has already submitted is not withdrawn here, so it still runs and calls
     * finished.
     */
    @Override
    public void cancel() {
        // DO NOTHING
    }

    @Override
    public String getScannerName() {
        return TAG;
    }

    @Override
    public void setScanCB(ScanCB callback) {
        this.callback = callback;
    }

    /*
     * isConnected 的內容應該有兩種狀況
     * 1. 舊式 AP
     * 2. 新式 WifiNetwork
     */
    @VisibleForTesting
    WifiRisk evaluateRisk(ScanObject object) {
        // Returns null when the object is not the connected network, when the cache says clean,
        // when the connection changes during the fetch, or when nothing is found; otherwise it
        // returns an SSLStrip or SSLSplit risk.
        AccessPoint accessPoint = null;
        boolean isConnected = false;
        String SSID = "";
        String BSSID = "";

        if (object instanceof AccessPoint) {
            accessPoint = (AccessPoint) object;
            isConnected = isConnectedAP(accessPoint);
            SSID = accessPoint.getSSID();
            BSSID = accessPoint.getBSSID();
        } else if (object instanceof WifiNetwork) {
            WifiNetwork wifiNetwork = (WifiNetwork) object;

            // For a WifiNetwork, SSID and BSSID come from the current access point, and only if
            // its SSID equals the network's SSID; on a mismatch isConnected stays false and the
            // method returns null.
            if (isConnectedNetwork(wifiNetwork)) {
                accessPoint = WifiUtils.getCurrentAccessPoint(appContext);
                if (accessPoint.getSSID().equals(wifiNetwork.getSSID())) {
                    SSID = accessPoint.getSSID();
                    BSSID = accessPoint.getBSSID();
                    isConnected = true;
                }
            }
        }

        if (!isConnected) {
            return null;
        } else {
            Tracer.d(TAG, "AccessPoint bssid:" + accessPoint.getBSSID() + ", ssid:" + accessPoint.getSSID());
        }

        // 拿 cache 來判斷
        // 拿類型
        // 拿結果

        WifiConfigUtil wifiConfigUtil = WifiConfigUtil.getInstance(appContext);
        // The configured TTL is in hours and is converted to milliseconds; for example, 24 gives
        // 24*60*60*1000 = 86,400,000. The final 1000L makes the product a long.
        long ttl = wifiConfigUtil.getSSLStripDetectionTTL() * 60 * 60 * 1000L;

        LocalHistoryDB.APHistory cacheHistory = null;
        // The cache is read and written only for access points that WifiUtils accepts as valid;
        // for any other access point every scan goes to the network.
        boolean isValidAccessPoint = WifiUtils.isValidAccessPoint(accessPoint);
        if (isValidAccessPoint) {
            cacheHistory = getHistory(BSSID, ttl);
            Tracer.i(TAG, "valid wifi information (cache used): " + cacheHistory);
        } else {
            Tracer.i(TAG, "invalid wifi information (cache not used)");
        }
        // Cached type 1 means strip, 2 means split and 0 means clean. The stored time becomes the
        // risk's found time, so a cached finding keeps its first timestamp. Any other type falls
        // through to a network check.
        if (cacheHistory != null) {
            if (cacheHistory.type == 1) {
                Tracer.d(TAG, "SSL strip found in cache!");
                return new WifRiskImplSSLStrip(appContext, cacheHistory.time);
            } else if (cacheHistory.type == 2) {
                Tracer.d(TAG, "SSL split found in cache!");
                return new WifRiskImplSSLSplit(appContext, cacheHistory.time);
            } else if (cacheHistory.type == 0) {
                Tracer.d(TAG, "SSL clean found in cache!");
                return null;
            }
        }

        // 沒有拿到快取的資料 就用同步的網路連線去取得資料
        String serverURL = fetchAuthUrl(appContext);
        String token = fetchAuthToken(appContext);

        if (Tracer.isLoggable(TAG, Log.DEBUG)) {
            Tracer.d(TAG, "serverURL : " + serverURL);
        }

        WifiRiskImpl riskImpl = null;
        WiFiOkHttpConnectionsImpl.HttpResponseResult httpResult = null;
        // A failure whose cause is a CertificateException becomes an SSL split found now. Any
        // other exception is only logged, leaving both riskImpl and httpResult null.
        try {
            httpResult = fetchWithRetry(serverURL);
        } catch (Exception ex) {
            Tracer.d(TAG, "", ex);
            if (ex.getCause() instanceof CertificateException) {
                riskImpl = new WifRiskImplSSLSplit(appContext, System.currentTimeMillis());
            }
        }

        // whether is also connect to this AP
        isConnected = isConnectedAP(accessPoint);
        if (!isConnected) {
            Tracer.d(TAG, "Connected AP changed!");
            return null;
        }

        String responseContent = null;
        List<Certificate> certificates = null;

        if (httpResult != null) {
            responseContent = httpResult.content;
            certificates = httpResult.certificates;
        }

        boolean isCleanAP = false;
        // True only when the body is non-empty and contains the token. When the fetch failed the
        // content is null, so this is false, and a split found from a certificate exception stands
        // unchanged.
        boolean isInsecureAP = !(TextUtils.isEmpty(responseContent) ||
            responseContent != null && !responseContent.contains(token));

        if (isInsecureAP) {
            try {
                // token 有出現在 response，就檢查憑證
                if (httpResult != null && httpResult.isHttps) {
                    riskImpl = detectSslSplit(httpResult, certificates);
                    // Only an HTTPS response whose certificate check finds no split marks the AP
                    // clean. An exception here leaves isCleanAP false, so no clean verdict is
                    // cached.
                    isCleanAP = riskImpl == null;
                } else {
                    if (Tracer.isLoggable(TAG, Log.DEBUG))
                        Tracer.d(TAG, "ssl strip!");
                    riskImpl = new WifRiskImplSSLStrip(appContext, System.currentTimeMillis());
                }
            } catch (Exception ex) {
                Tracer.d(TAG, "", ex);
            }
        }

        // cache the result
        if (isValidAccessPoint && riskImpl != null) {
            LocalHistoryDB.APHistory apHistory = new LocalHistoryDB.APHistory();
            apHistory.time = riskImpl.getRiskFoundTime();
            if (riskImpl.getRiskType() == WifiRisk.RiskType.SSLStrip) {
                apHistory.type = 1;
            }
            if (riskImpl.getRiskType() == WifiRisk.RiskType.SSLSplit) {
                apHistory.type = 2;
            }
            apHistory.SSID = SSID;
            apHistory.BSSID = BSSID;
            apHistory.ttl = ttl;
            LocalHistoryDB.getInstance(appContext).addHistory(apHistory);
        }

        // 如果是 clean AP
        if (isValidAccessPoint && isCleanAP) {
            LocalHistoryDB.APHistory apHistory = new LocalHistoryDB.APHistory();
            apHistory.time = System.currentTimeMillis();
            apHistory.type = 0;
            apHistory.SSID = SSID;
            apHistory.BSSID = BSSID;
            apHistory.ttl = ttl;
            LocalHistoryDB.getInstance(appContext).addHistory(apHistory);
        }

        return riskImpl;
    }

    @VisibleForTesting
    public boolean isConnectedAP(AccessPoint accessPoint) {
        return WifiUtils.isConnectedAP(appContext, accessPoint);
    }

    @VisibleForTesting
    public boolean isConnectedNetwork(WifiNetwork wifiNetwork) {
        return WifiUtils.isConnectedNetwork(appContext, wifiNetwork);
    }

    @VisibleForTesting
    public LocalHistoryDB.APHistory getHistory(String bssid, long ttl) {
        return LocalHistoryDB
            .getInstance(appContext)
            .getHistory(bssid, ttl);
    }


    @VisibleForTesting
    WiFiOkHttpConnectionsImpl.HttpResponseResult fetchWithRetry(String url) throws Exception {
        int actionCount = 0;
        WiFiOkHttpConnectionsImpl.HttpResponseResult httpResult = null;

        // At most two attempts. A null result or an exception on the first attempt leads to a
        // second. An exception on the second is rethrown, and a null second result is returned as
        // null.
        while (actionCount < 2 && httpResult == null) {
            actionCount++;
            try {
                httpResult = fetchRedirects(url, 5);
            } catch (Exception ex) {
                if (actionCount >= 2) {
                    throw ex;
                }
            }

            if (Tracer.isLoggable(TAG, Log.DEBUG)) {
                Tracer.d(TAG, "actionCount is " + actionCount);
                Tracer.d(TAG, "httpResult  is " + httpResult);
            }
        }

        return httpResult;
    }

    @VisibleForTesting
    WiFiOkHttpConnectionsImpl.HttpResponseResult fetchRedirects(String url, int count) throws Exception {

        // Follows up to count hops, fetching each with count 1 and going on to the response's
        // location. For example, with count 5 and a chain A→B→C where C has no location, three
        // fetches run and C's response is returned. A hop that returns null makes the whole result
        // null, and a count of zero or less returns null.
        if (count > 1) {
            WiFiOkHttpConnectionsImpl.HttpResponseResult httpResult = null;

            int n = 0;
            while (url != null && n < count) {
                httpResult = fetchRedirects(url, 1);
                if (httpResult != null) {
                    url = httpResult.location;
                } else {
                    url = null;
                }
                n++;
            }

            return httpResult;
        } else if (count == 1) {
            // A single request, with no redirect following.
            return fetchResponse(url);
        }

        return null;
    }

    @VisibleForTesting
    WiFiOkHttpConnectionsImpl.HttpResponseResult fetchResponse(String url) throws Exception {
        return getNetworkResponse(url);
    }
    @VisibleForTesting
    public WiFiOkHttpConnectionsImpl.HttpResponseResult getNetworkResponse(String url) throws Exception {
        return WifiUtils.getNetworkResponse(appContext, url);
    }

    @VisibleForTesting
    WifiRiskImpl detectSslSplit(WiFiOkHttpConnectionsImpl.HttpResponseResult httpResult,
                                List<Certificate> certificates) throws Exception {

        WifRiskImplSSLSplit wifRiskImplSSLSplit = null;

        boolean keyExchangeResult = false;

        // With no certificates the check is skipped and keyExchangeResult stays false, so no split
        // is reported. Only the first certificate in the list is fingerprinted.
        if (certificates != null) {
            Certificate cert = certificates.get(0);
            if (cert instanceof X509Certificate) {
                // The signed message is the bytes of the lowercase fingerprint string in the
                // platform default charset, not the raw digest.
                String fingerPrint = getFingerPrint((X509Certificate) cert, "SHA-256").toLowerCase();

                // get auth tokens from response
                ArrayList<String> authTokens = parseAuthTokens(httpResult);
                // Each WifiAuth token is treated as a Base64 SHA256withRSA signature and checked
                // against the built-in public key. The loop stops at the first one that verifies,
                // and a token that fails to decode or verify counts as unverified.
                for (String auth : authTokens) {
                    Signature sig = Signature.getInstance("SHA256withRSA");
                    sig.initVerify((PublicKey) BuiltInKey.getPublicKey());
                    sig.update(fingerPrint.getBytes());

                    try {
                        keyExchangeResult = sig.verify(Base64.decode(auth.getBytes(), Base64.NO_WRAP));
                    } catch (Exception ex) {
                        // it means this auth cannot be verified, continue the flow
                    }

                    if (Tracer.isLoggable(TAG, Log.DEBUG)) {
                        Tracer.d(TAG, "verify result : " + keyExchangeResult);
                    }

                    // only one success, we don't report to user
                    if (keyExchangeResult) {
                        break;
                    }
                }

                if (Tracer.isLoggable(TAG, Log.DEBUG)) {
                    Tracer.d(TAG, "fingerPrint: " + fingerPrint);
                }

                // Inverted, so true now means no signature matched, which is a split; an empty
                // token list is a split as well. For example, if the second of two tokens
                // verifies, the loop breaks with true, this flips it to false, and null is
                // returned.
                keyExchangeResult = !keyExchangeResult;
            }

        }

        if (keyExchangeResult) {
            if (Tracer.isLoggable(TAG, Log.DEBUG)) {
                Tracer.d(TAG, "ssl split!");
            }

            // return ssl split risk
            wifRiskImplSSLSplit =
                new WifRiskImplSSLSplit(appContext, System.currentTimeMillis());
        }

        return wifRiskImplSSLSplit;
    }

    @VisibleForTesting
    ArrayList<String> parseAuthTokens(WiFiOkHttpConnectionsImpl.HttpResponseResult httpResult) {
        // Called only when the content is non-empty and contains the token.
        ArrayList<String> tokens = new ArrayList<>();
        String tempStr = httpResult.content;
        while (true) {
            // Tags are taken in order. The offsets 10 and 11 are the lengths of the opening and
            // closing tags, and CR and LF are removed from the text between them. For example,
            // "x<WifiAuth>AB\nC</WifiAuth>y" yields "ABC" and leaves "y" to scan. The loop ends
            // when either tag is missing.
            int start = tempStr.indexOf("<WifiAuth>");
            int end = tempStr.indexOf("</WifiAuth>");

            if (start >= 0 && end >= 0) {
                String auth = tempStr.substring(start + 10, end);
                auth = auth.replace("\n", "").replace("\r", "");
                tokens.add(auth);
                tempStr = tempStr.substring(end + 11);
                Tracer.d(TAG, "auth is " + auth);
            }

            if (start < 0 || end < 0) {
                break;
            }
        }

        return tokens;
    }

    @VisibleForTesting
    public String getFingerPrint(X509Certificate cert, String hash) throws Exception {
      // detectSslSplit passes "SHA-256" as the algorithm name.
      return WifiUtils.getFingerPrint(cert, hash);
    }

    @Override
    public void setScannerArguments(Scanner.WiFiScannerArguments args) {
        // DO NOTHING
    }
}
