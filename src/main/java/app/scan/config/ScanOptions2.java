/*
 * Holds the settings for one scan request and exposes them through the ScanConfig interface, with
 * setters that return the same instance so calls can be chained. SMS and MMS scanning are not
 * flags but optional MessageRequest objects: a message type is on exactly when its request is
 * non-null, and the has* checks read that. Cloud scanning is switched on at construction when the
 * caller reports it as supported, while local scanning and cloud caching start enabled. Package
 * names are kept in a live list, directories in a list that is only handed out as a copy.
 */
package app.scan.config;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrivio.dsf.scan.core.ScanPolicy;
import com.zenrivio.sdk.vsm.ScanConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ScanOptions2 implements ScanConfig {

    private boolean appScan = false;
    private boolean downloadOnly = false;
    private List<String> packageNames = new ArrayList<>();
    private MessageRequest smsOptions;
    private MessageRequest mmsOptions;
    /**
     * Defaults to 3; setFileIndex stores any int without checking its range.
     */
    private int fileIndex = 3;

    private ArrayList<String> directories = new ArrayList<>();

    private ScanPolicy primaryPolicy;
    private ScanPolicy secondaryPolicy;
    private boolean pendingFlag;

    public ScanOptions2 setAppScan(boolean appScan) {
        this.appScan = appScan;
        return this;
    }

    public ScanOptions2 setDownloadOnly(boolean downloadOnly) {
        this.downloadOnly = downloadOnly;
        return this;
    }

    /**
     * Turns both message types on or off together; when enabling, an existing SMS or MMS request
     * is kept rather than replaced.
     */
    public ScanOptions2 setMessageScan(boolean doMessageScan) {
        setSmsScan(doMessageScan);
        setMmsScan(doMessageScan);
        return this;
    }

    /**
     * Returns the backing list itself, so a caller that adds to it changes this configuration just
     * as addPackageName does.
     */
    public List<String> getPackageNames() {
        return packageNames;
    }

    /**
     * Enabling creates an SMS request only if none exists, so message ids or boxes already set on
     * it survive a repeated setSmsScan(true); disabling discards the request and whatever it held.
     */
    public ScanOptions2 setSmsScan(boolean doSmsScan) {
        if (doSmsScan) {
            if (smsOptions == null) smsOptions = new MessageRequest(MessageRequest.MessageType.SMS);
        } else smsOptions = null;
        return this;
    }

    /**
     * Returns a fresh copy, so changes made by the caller do not reach this configuration;
     * addDirectory is the way to add paths.
     */
    public ArrayList<String> getDirectories() {
        return new ArrayList<>(directories);
    }

    public ScanPolicy getSecondaryPolicy() {
        return secondaryPolicy;
    }

    public MessageRequest getMmsOptions() {
        return mmsOptions;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public void addPackageName(String packageName) {
        packageNames.add(packageName);
    }

    public ScanPolicy getPrimaryPolicy() {
        return primaryPolicy;
    }

    public int getDirectoryCount() {
        return directories.size();
    }

    public ScanOptions2 addDirectory(String path) {
        directories.add(path);
        return this;
    }

    /**
     * Same create-if-absent and discard rule as setSmsScan, applied to the MMS request.
     */
    public ScanOptions2 setMmsScan(boolean doMmsScan) {
        if (doMmsScan) {
            if (mmsOptions == null) mmsOptions = new MessageRequest(MessageRequest.MessageType.MMS);
        } else mmsOptions = null;
        return this;
    }

    private boolean cloudScanSupported;
    private boolean localScan = true;
    private boolean cloudScan = false;
    private boolean defaultOn = true;


    private boolean cloudCacheOn = true;

    private boolean fileScanOnly = false;

    public ScanOptions2 setFileScanOnly(boolean fileScanOnly) {
        this.fileScanOnly = fileScanOnly;
        return this;
    }

    public ScanOptions2 setCloudCacheOn(boolean cloudCacheOn) {
        this.cloudCacheOn = cloudCacheOn;
        return this;
    }

    public ScanOptions2 setFileIndex(int fileIndex) {
        this.fileIndex = fileIndex;
        return this;
    }

    /**
     * The context argument is not stored; cloud scanning starts on only when the supported flag
     * passed here is true, and otherwise stays false.
     */
    public ScanOptions2(Context context, boolean isCloudScanSupported) {
        cloudScanSupported = isCloudScanSupported;
        if (isCloudScanSupported()) cloudScan = true;
    }

    public MessageRequest getSmsOptions() {
        return smsOptions;
    }

    public boolean isCloudScanSupported() {
        return cloudScanSupported;
    }

    public boolean hasMmsOptions() {
        return getMmsOptions() != null;
    }

    public boolean isAppScan() {
        return appScan;
    }

    public boolean isDownloadOnly() {
        return downloadOnly;
    }

    /**
     * True when either request exists, for example after setSmsScan(true) followed by
     * setMmsScan(false).
     */
    public boolean hasMessageOptions() {
        return hasSmsOptions() || hasMmsOptions();
    }

    public boolean hasSmsOptions() {
        return getSmsOptions() != null;
    }

    public boolean isPendingFlag() {
        return pendingFlag;
    }

    public boolean isCloudScan() {
        return cloudScan;
    }

    public boolean isLocalScan() {
        return localScan;
    }

    @Override
    public String toString() {
        return '[' +
                "Scan -> " +
                "App:" + appScan + ", " +
                "Pkg Name:" + packageNames + ", " +
                "SmsMsg:" + smsOptions + ", " +
                "MmsMsg:" + mmsOptions + ", " +
                "FileIndex:" + fileIndex + ", " +
                "Dir size:" + directories.size() + ", " +
                "CloudScan:" + cloudScan + ", " +
                "LocalScan:" + localScan + ", " +
                "DownloadOnly:" + downloadOnly + ", " +
                "UseCloudCache:" + cloudCacheOn + ", " +
                "CloudScanSupported:" + cloudScanSupported +
                ']';
    }

    /**
     * Reports the value set by setCloudCacheOn, which is true until changed.
     */
    @Override
    public boolean useCloudCache() {
        return cloudCacheOn;
    }

    /**
     * Describes which messages to scan for one message type; the id and box lists start as null
     * and are stored as given by their setters.
     */
    public static class MessageRequest {
        public enum MessageType { NONE, ALL, SMS, MMS }
        private final MessageType type;
        private List<String> msgIds;
        private List<Integer> msgBoxes;

        public void  setMsgBoxes(List<Integer> msgBoxes) {
            this.msgBoxes = msgBoxes;
        }
        public void setMsgIds(List<String> msgIds) {
            this.msgIds = msgIds;
        }

        public List<Integer> getMsgBoxes() {
            return msgBoxes;
        }

        public List<String> getMsgIds() {
            return msgIds;
        }

        public MessageRequest(MessageType type){
            this.type = type;
            this.msgIds = null;
            this.msgBoxes = null;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // Equal when the types match and both lists are equal element by element, with
            // Objects.equals treating two null lists as equal; a null or non-MessageRequest
            // argument gives false.
            if (!(obj instanceof MessageRequest)) return false;
            MessageRequest target = (MessageRequest)obj;
            if (type != target.type) return false;
            if(Objects.equals(msgIds, target.msgIds) && Objects.equals(msgBoxes, target.msgBoxes)){
                return true;
            }else{
                return false;
            }
        }


        @Override
        public @NonNull String toString(){
            String msg = "[MsgReq: "+type.toString()+"]";
            return msg+", msgId:"+msgIds+",MsgBox:"+msgBoxes;
        }
    }
}
