/*
 * Converts trusted-app records between the library's TrustedApp and the SDK's VSMTrustedObject,
 * either one record at a time or as a whole list in the library-to-SDK direction.
 */
package app.trust;

import com.zenrivio.sdk.vsm.manager.VSMTrustedThreatManager.VSMTrustedObject;

import java.util.ArrayList;
import java.util.List;

import virusscan.TrustedAppManager.TrustedApp;

public class TrustedObjectConverter {

    public static VSMTrustedObject toTrustedObject(TrustedApp ta) {
        // The TrustedApp signature becomes the second constructor argument of the SDK object.
        return new VSMTrustedObject(ta.packageName, ta.signature);
    }

    public static TrustedApp toLibraryObject(VSMTrustedObject to) {
        // The SDK object's getInfection value fills TrustedApp's second constructor argument.
        return new TrustedApp(to.getPackageName(), to.getInfection());
    }

    public static List<VSMTrustedObject> toTrustedObjects(List<TrustedApp> tas) {

        // Null or empty input returns null, not an empty list, so callers must null-check;
        // otherwise the result keeps the input's order and size.
        List<VSMTrustedObject> tos = null;
        if (tas != null && tas.size() != 0) {
            tos = new ArrayList<VSMTrustedObject>(tas.size());
            for (TrustedApp ta : tas) {
                tos.add(toTrustedObject(ta));
            }
        }

        return tos;
    }

}
