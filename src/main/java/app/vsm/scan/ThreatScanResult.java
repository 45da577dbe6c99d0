/*
 * A scan result for a detected threat, category 1, whose metadata is copied from an SdkThreat's
 * info map under result keys. Threats of any other Threat type are kept but contribute no
 * metadata.
 */
package app.vsm.scan;

import android.text.TextUtils;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.sdk.vsm.ScanResult;
import com.zenrivio.sdk.vsm.Threat;

import java.util.HashMap;

public class ThreatScanResult implements ScanResult {

    private static final String TAG = "g";
    private Threat threat;

    private HashMap<String, Object> meta = new HashMap<>();

    public ThreatScanResult(Threat threat) {
        this.threat = threat;

        // Each info entry is copied only when non-empty, e.g. an app threat with a name but no
        // hash yields only the package-name key.
        if (this.threat instanceof SdkThreat) {
            String pkgName = ((SdkThreat) this.threat).getInfo("name");
            String fileHash = ((SdkThreat) this.threat).getInfo("hash");
            if (!TextUtils.isEmpty(pkgName)) {
                meta.put("com.security.mcafee.app.scan.package_name", pkgName);
            }
            if (!TextUtils.isEmpty(fileHash)) {
                meta.put("com.security.mcafee.app.scan.hash", fileHash);
            }

            // File path and message id go under the same keys ScanSourceResult uses for those
            // kinds of source.
            String files = ((SdkThreat) this.threat).getInfo("filepath");
            if (!TextUtils.isEmpty(files)) {
                meta.put("com.security.mcafee.file.scan.file_path", files);
            }

            String msgid = ((SdkThreat) this.threat).getInfo("msg_id");
            if (!TextUtils.isEmpty(msgid)) {
                meta.put("com.security.mcafee.message.msg.id", msgid);
            }

            if (Tracer.isLoggable(TAG, Log.DEBUG)) {
                Tracer.d(TAG, "Constructor: package name:" + pkgName + ", hash:" + fileHash + ", filePath:"
                        + files + ", MsgId:" + msgid);
            }
        }
    }

    /**
     * Lets callers add metadata after construction; null values and empty keys are ignored, and
     * existing keys are overwritten.
     */
    public void putMeta(String aKey, Object aValue) {
        if (aValue != null && !TextUtils.isEmpty(aKey)) {
            meta.put(aKey, aValue);
        }
    }

    @Override
    public Threat getThreat() {
        return threat;
    }

    @Override
    public int getCategory() {
        return 1;
    }

    @Override
    public Object getMeta(String key) {
        return meta.get(key);
    }
}
