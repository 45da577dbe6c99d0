package app.adapter;

import com.zenrivio.dsf.common.ActionType;
import com.zenrivio.sdk.vsm.scan.VSMContentType;
import com.zenrivio.sdk.vsm.threat.common.VSMActionType;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the SDK's object uris, action types and content types to those of the core threat manager.
 */
public final class ContentTypeMapper {

    private ContentTypeMapper() {
    }

    /**
     * The SDK names an infected object by the same "type://id" uri the core threat manager keys
     * its records by, so the uri is the object id.
     */
    public static String toObjectId(String uri) {
        return uri;
    }

    /**
     * Returns the core action type for the SDK action type, or null for null.
     */
    public static ActionType toActionType(VSMActionType vsmActionType) {
        if (vsmActionType == null) {
            return null;
        }
        switch (vsmActionType) {
            case CHECKVANISHED:
                return ActionType.CheckVanished;
            case DELETE:
                return ActionType.Delete;
            case ASYNCDELETE:
                return ActionType.AsyncDelete;
            case TRUST:
                return ActionType.Trust;
            case RESTORE:
                return ActionType.Restore;
            case CLEAN:
                return ActionType.Clean;
            case REPAIR:
                return ActionType.Repair;
            case QUARANTINE:
                return ActionType.Quarantine;
            default:
                return null;
        }
    }

    /**
     * Returns the SDK action type whose type string is the given core one, or null if none is.
     */
    public static VSMActionType toVsmActionType(String actionType) {
        for (VSMActionType type : VSMActionType.values()) {
            if (type.getTypeString().equals(actionType)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Returns the core content type string for the SDK content type, or null for null.
     */
    public static String toContentType(VSMContentType vsmContentType) {
        return content.ContentTypeMapper.toContentTypeString(vsmContentType);
    }

    /**
     * Returns the core content type strings of the SDK content types, or null for null.
     */
    public static List<String> toContentTypes(List<VSMContentType> vsmContentTypes) {
        if (vsmContentTypes == null) {
            return null;
        }
        List<String> types = new ArrayList<String>(vsmContentTypes.size());
        for (VSMContentType type : vsmContentTypes) {
            types.add(toContentType(type));
        }
        return types;
    }

    /**
     * Returns the SDK content types of the core content type strings, or null for null.
     */
    public static List<VSMContentType> toVsmContentTypes(List<String> contentTypes) {
        if (contentTypes == null) {
            return null;
        }
        List<VSMContentType> types = new ArrayList<VSMContentType>(contentTypes.size());
        for (String type : contentTypes) {
            types.add(ixtalio.CoreToVsmWrapper.toVsmContentType(type));
        }
        return types;
    }
}
