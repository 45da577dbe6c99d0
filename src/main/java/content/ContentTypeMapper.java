package content;

import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.sdk.vsm.scan.VSMContentType;

/**
 * Maps the SDK's content types to the type strings of the core scan framework.
 */
public final class ContentTypeMapper {

    private ContentTypeMapper() {
    }

    /**
     * Returns the core type string for the SDK content type, or null for null.
     */
    public static String toContentTypeString(VSMContentType vsmContentType) {
        ContentType contentType = toContentType(vsmContentType);
        return contentType == null ? null : contentType.getTypeString();
    }

    /**
     * Returns the core content type for the SDK content type, or null for null.
     */
    public static ContentType toContentType(VSMContentType vsmContentType) {
        if (vsmContentType == null) {
            return null;
        }
        switch (vsmContentType) {
            case FILE:
                return ContentType.FILE;
            case DATA:
                return ContentType.DATA;
            case APP:
                return ContentType.APP;
            case SMS:
                return ContentType.SMS;
            case MMS:
                return ContentType.MMS;
            default:
                return null;
        }
    }
}
