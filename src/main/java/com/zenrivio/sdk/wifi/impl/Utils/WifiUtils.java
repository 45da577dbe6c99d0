/*
 * Static Wi-Fi helpers that answer whether the device is on Wi-Fi and which access point it is on,
 * cache permission checks for the process lifetime, and look up a host's MAC address. The MAC
 * lookup reads either /proc/net/arp or the output of the "ip neighbor" command, keeps the raw
 * lines, then scans them for the requested IP. It also formats certificate digests as
 * colon-separated hex and runs shell commands, returning their output lines.
 */
package com.zenrivio.sdk.wifi.impl.Utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.sdk.wifi.content.AccessPoint;
import com.zenrivio.sdk.wifi.content.WifiNetwork;
import com.zenrivio.sdk.wifi.impl.network.okhttp.WiFiOkHttpConnectionsFactory;
import com.zenrivio.sdk.wifi.impl.network.okhttp.impl.WiFiOkHttpConnectionsImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Scanner;

public class WifiUtils {
    private static String arpTablePath = "/proc/net/arp";
    /**
     * Tri-state cache: None means not checked yet. Once set to Granted or NoPermission, the
     * permission is never checked again in this process.
     */
    private static PermissionGranted permissionState = PermissionGranted.None;
    private static PermissionGranted changeWifiPermissionState = PermissionGranted.None;

    private enum PermissionGranted {
        None, Granted, NoPermission
    }

    /**
     * <P>Broadcast action sent when the user grants the location permission.</P>
     */
    public static final String ACTION_LOCATION_PERMISSION_GRANTED = "com.zenrivio.permission.ACCESS_FINE_LOCATION_GRANTED";

    /**
     * Rejects an access point whose SSID or BSSID is null or empty, or whose BSSID is the
     * all-zero-prefixed placeholder compared below.
     */
    public static boolean isValidAccessPoint(AccessPoint accessPoint) {
        if (TextUtils.isEmpty(accessPoint.getSSID()) || TextUtils.isEmpty(accessPoint.getBSSID()))
            return false;

        // ignore the placeholder BSSID
        if ("02:00:00:00:00:00".equals(accessPoint.getBSSID())) {
            return false;
        }
        return true;
    }


    /**
     * Turns bytes into uppercase hex pairs joined by ':'. Integer.toHexString sign-extends
     * negative bytes, for example -100 becomes "ffffff9c", so only the last two characters are
     * kept ("9C"). A single digit is padded, so 10 gives "a", then "0a", then "0A".
     */
    private static String formatMacAddress(byte[] mac)
    {
        StringBuilder sb = new StringBuilder(mac.length * 2);
        int i = 0;

        for (int byteCount = mac.length; i < byteCount; ++i) {
            String byteText = Integer.toHexString(mac[i]);
            int length = byteText.length();
            if (length == 1)
                byteText = 0 + byteText;

            if (length > 2)
                byteText = byteText.substring(length - 2, length);

            sb.append(byteText.toUpperCase());
            if (i < mac.length - 1) {
                sb.append(':');
            }
        }
        return sb.toString();
    }


    public static boolean isPermissionGranted(Context context) {
        if (permissionState == PermissionGranted.Granted) {
            return true;
        }
        if (permissionState == PermissionGranted.NoPermission) {
            return false;
        }
        // Both ACCESS_WIFI_STATE and ACCESS_NETWORK_STATE must be granted. The combined result is
        // cached, so a permission granted later is not seen by this method.
        boolean granted =  context.checkPermission(Manifest.permission.ACCESS_WIFI_STATE, android.os.Process.myPid(), android.os.Process.myUid())
                == PackageManager.PERMISSION_GRANTED;

        granted = granted && context.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, android.os.Process.myPid(), android.os.Process.myUid())
                == PackageManager.PERMISSION_GRANTED;

        if (granted) {
            permissionState = PermissionGranted.Granted;
        } else {
            permissionState = PermissionGranted.NoPermission;
        }

        Tracer.d("WifiUtils", "permission granted ? " + granted);
        return granted;
    }

    public static boolean isChangeWifiStatePermissionGranted(Context context) {
        if (changeWifiPermissionState == PermissionGranted.Granted) {
            return true;
        }

        if (changeWifiPermissionState == PermissionGranted.NoPermission) {
            return false;
        }

        boolean granted = context.checkPermission(Manifest.permission.CHANGE_WIFI_STATE, android.os.Process.myPid(), android.os.Process.myUid())
                == PackageManager.PERMISSION_GRANTED;

        if (granted) {
            changeWifiPermissionState = PermissionGranted.Granted;
        } else {
            changeWifiPermissionState = PermissionGranted.NoPermission;
        }

        Tracer.d("WifiUtils", "permission granted ? " + granted);
        return granted;
    }

    /**
     * True only when the current connection's BSSID exactly matches the access point's BSSID,
     * using a case-sensitive comparison. Any exception, or a null or empty BSSID, gives false.
     */
    public static boolean isConnectedAP(Context context, AccessPoint accessPoint) {
        boolean connected = false;
        try {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wi = wm.getConnectionInfo();
            if (wi != null && accessPoint != null) {
                String bssid = wi.getBSSID();
                if (!TextUtils.isEmpty(accessPoint.getBSSID())) {
                    connected |= accessPoint.getBSSID().equals(bssid);
                }
            }
        } catch (Exception e) {
        }
        return connected;
    }

    /**
     * WifiInfo.getSSID() usually returns the SSID in double quotes. The check matches the
     * network's SSID either as given or as the reported SSID wrapped in quotes. A null SSID on the
     * network throws here and is swallowed, so the result is false.
     */
    public static boolean isConnectedNetwork(Context context, WifiNetwork accessPoint) {
        boolean connected = false;
        try {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wi = wm.getConnectionInfo();
            if (wi != null && accessPoint != null) {
                connected = accessPoint.getSSID().equals(wi.getSSID());
                if(!connected){
                    connected = accessPoint.getSSID().equals("\"" + wi.getSSID() + "\"");
                }
            }
        } catch (Exception e) {
        }
        return connected;
    }

    @TargetApi(21)
    public static Network getWiFiNetwork(Context context){
        ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            Network[] networks = connectivity.getAllNetworks();
            if(networks != null){
                for(Network network : networks){
                    if(network == null){
                        continue;
                    }

                    NetworkInfo networkInfo = connectivity.getNetworkInfo(network);
                    if(networkInfo != null){
                        if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected()){
                            return network;
                        }
                    }
                }
            }

        }

        return null;
    }

    public static WiFiOkHttpConnectionsImpl.HttpResponseResult getNetworkResponse(Context context, String uri) throws Exception{
        return WiFiOkHttpConnectionsFactory.getOkHttpConnections(context).getNetworkResponse(uri);
    }

    /**
     * Hashes the certificate's DER encoding with the named MessageDigest algorithm and renders the
     * digest through formatMacAddress. For example, a SHA-1 digest gives 20 colon-separated hex
     * pairs.
     */
    public static String getFingerPrint(X509Certificate cert, String encryArithm)throws Exception {
        byte[] cerEncoded = cert.getEncoded();
        MessageDigest md = MessageDigest.getInstance(encryArithm);
        md.update(cerEncoded);
        byte[] result = md.digest();
        return formatMacAddress(result);
    }

    /**
     * Never returns null: when not on Wi-Fi, when the SSID or BSSID is empty, or on any exception
     * (including a null active network), it returns an AccessPoint with empty SSID and BSSID.
     */
    public static AccessPoint getCurrentAccessPoint(Context context) {
        String ssid = "";
        String bssid = "";

        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo.isConnected()
                    && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                final WifiInfo wi = wm.getConnectionInfo();
                ssid = wi.getSSID();
                bssid = wi.getBSSID();
            }

            if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(bssid)) {
                return new AccessPoint(ssid, bssid);
            }
        } catch (Exception ex) {
        }
        return new AccessPoint("", "");
    }

    public static boolean isWifiConnected(@NonNull Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                && networkInfo.isConnected();

    }

    /**
     * Parses "ip neighbor" lines, where field 0 is the IP and field 4 is the link-layer address.
     * Lines with fewer than six fields are skipped. mac is cleared after every non-matching line,
     * so "" is returned unless a matching line with a usable MAC is found. A matching IP whose MAC
     * is all zeros or all FF is skipped too.
     */
    private static String findMacInNeighborTable(String ipAddr, List<String> neighborLines) {
        String mac = "";
        if(neighborLines == null) {
            return mac;
        }
        for (String line : neighborLines) {
            String[] fields = line.split("[ ]+");
            if (fields.length < 6) {
                continue;
            }

            String ip = fields[0];
            mac = fields[4];

            if (mac.equalsIgnoreCase("00:00:00:00:00:00")
                    || mac.equalsIgnoreCase("FF:FF:FF:FF:FF:FF")) {
                mac = "";
                continue;
            }

            if (ipAddr.equals(ip)) {
                break;
            }

            mac = "";
        }
        return mac;
    }

    private static String findMacInArpTable(String ipAddr, List<String> arpLines) {
        String mac = "";
        if(arpLines == null) {
            return mac;
        }
        for (String line : arpLines) {
            String[] fields = line.split("[ ]+");
            if (fields.length < 6) {
                continue;
            }

            String ip = fields[0];
            mac = fields[3];

            if (mac.equalsIgnoreCase("00:00:00:00:00:00")
                    || mac.equalsIgnoreCase("FF:FF:FF:FF:FF:FF")) {
                mac = "";
                continue;
            }

            if (ipAddr.equals(ip)) {
                break;
            }

            mac = "";
        }
        return mac;
    }

    /**
     * The table is read even when ipAddr is empty. A failed read gives a null list, which
     * findMacInArpTable turns into "".
     */
    public static String getMacFromArp(String ipAddr) {

        List<String> arpLines = readArpTable();
        if (TextUtils.isEmpty(ipAddr)) {
            return "";
        }

        return findMacInArpTable(ipAddr, arpLines);
    }

    public static String getMacFromNeighborIP(String ipAddr) {
        List<String> neighborLines = readNeighborTable();
        if (TextUtils.isEmpty(ipAddr)) {
            return "";
        }

        return findMacInNeighborTable(ipAddr, neighborLines);
    }

    /**
     * Runs the "ip neighbor" command and returns its output split on '\n'. On IOException it
     * returns the lines collected so far, possibly an empty list but never null. The finally block
     * closes the scanner and destroys the process on every path.
     */
    public static List<String> readNeighborTable() {
        List<String> neighborLines = new ArrayList<>();
        Process process = null;
        Scanner scanner = null;
        try {
            // use Runtime to execute command "ip neighbor"
            process = Runtime.getRuntime().exec("ip neighbor");
            scanner = new Scanner(process.getInputStream()).useDelimiter("\\n");
            while (scanner.hasNext()) {
                neighborLines.add(scanner.next());
            }
            return neighborLines;
        } catch (IOException e) {
        } finally {
            if (scanner != null) {
                scanner.close();
            }
            if (process != null) {
                process.destroy();
            }
        }

        return neighborLines;
    }

    /**
     * Returns null if the file cannot be opened or read. This differs from readNeighborTable,
     * which returns an empty list.
     */
    public static List<String> readArpTable() {
        BufferedReader in = null;
        List<String> arpLines = null;

        try {
            in = new BufferedReader(new FileReader(new File(arpTablePath)));
            arpLines = readArpLines(in);
        } catch (Exception ex) {
        } finally {
            closeQuietly(in);
        }

        return arpLines;
    }

    public static String ipIntToString(int iAddr) {
        return ((iAddr) & 0xFF)
                + "."
                + ((iAddr >>>= 8) & 0xFF)
                + "."
                + ((iAddr >>>= 8) & 0xFF) + "." + ((iAddr >>>= 8) & 0xFF);
    }

    /**
     * <p>return value not include line keyword IP.
     */
    private static List<String> readArpLines(BufferedReader reader) {
        // Collects lines until end of file. An IOException also ends the loop, so a partial list
        // is returned instead of an error.
        List<String> arpLines = new ArrayList<String>();
        while (true) {
            String line = null;
            try {
                line = reader.readLine();
            } catch (IOException e) {
                break;
            }

            if (line == null) {
                break;
            }

            // Drops the /proc/net/arp header row, which begins with "IP".
            if (line.startsWith("IP")) {
                continue;
            }
            arpLines.add(line);
        }

        return arpLines;
    }

    private static void closeQuietly(BufferedReader reader) {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Returns the command's standard output lines only, without stderr. Any exception returns null
     * instead of an empty array. The reader is closed and the process destroyed in both cases.
     */
    public static String[] execute(String command) {
        Process process = null;
        BufferedReader stdInput = null;
        try {
            process = Runtime.getRuntime().exec(command);
            stdInput = new BufferedReader(new InputStreamReader(
                    process.getInputStream()));

            String s;
            List<String> result = new LinkedList<>();
            while ((s = stdInput.readLine()) != null) {
                result.add(s);
            }
            return result.toArray(new String[result.size()]);
        } catch (Exception e) {
            return null;
        } finally {
            closeQuietly(stdInput);
            if (process != null) {
                process.destroy();
            }
        }
    }

}
