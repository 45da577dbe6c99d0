/*
 * A scan result carrying no threat, category 2, and a metadata map seeded from the source. The
 * constructor picks one metadata key by the source's subtype and stores its identifying value,
 * which is a package name, a file path or a message id; text and multimedia messages share one
 * key.
 */
package app.vsm.scan;

import android.text.TextUtils;

import com.zenrivio.sdk.vsm.ScanResult;
import com.zenrivio.sdk.vsm.Threat;
import com.zenrivio.sdk.vsm.content.ScanApplication;
import com.zenrivio.sdk.vsm.content.ScanMultimediaMessage;
import com.zenrivio.sdk.vsm.content.ScanPath;
import com.zenrivio.sdk.vsm.content.ScanSource;
import com.zenrivio.sdk.vsm.content.ScanTextMessage;

import java.util.HashMap;

public class ScanSourceResult implements ScanResult {

    private HashMap<String, Object> meta = new HashMap<>();


    public ScanSourceResult(ScanSource source) {
        String metaKey = null;
        String metaValue = null;

        if (source instanceof ScanApplication) {
            metaKey = "com.security.mcafee.app.scan.package_name";
            metaValue = ((ScanApplication) source).getPackageName();
        } else if (source instanceof ScanPath) {
            metaKey = "com.security.mcafee.file.scan.file_path";
            metaValue = ((ScanPath) source).getPath();
        } else if (source instanceof ScanTextMessage) {
            metaKey = "com.security.mcafee.message.msg.id";
            metaValue = String.valueOf(((ScanTextMessage) source).getMsgId());
        } else if (source instanceof ScanMultimediaMessage) {
            metaKey = "com.security.mcafee.message.msg.id";
            metaValue = String.valueOf(((ScanMultimediaMessage) source).getMsgId());
        }

        // Unknown source types and empty values leave the map empty, e.g. a ScanPath with an empty
        // path adds nothing.
        if (!TextUtils.isEmpty(metaKey) && !TextUtils.isEmpty(metaValue)) {
            putMeta(metaKey, metaValue);
        }

    }

    @Override
    public Threat getThreat() {
        return null;
    }

    @Override
    public int getCategory() {
        return 2;
    }

    @Override
    public Object getMeta(String key) {
        return meta.get(key);
    }

    /**
     * Null values and empty keys are ignored; a repeated key replaces the earlier value.
     */
    public void putMeta(String aKey, Object aValue) {
        if (aValue != null && !TextUtils.isEmpty(aKey)) {
            meta.put(aKey, aValue);
        }
    }
}
