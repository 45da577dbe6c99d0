/*
 * Maps the library's UpdateState2 values to the SDK's VSMStatus, one to one for the seven states
 * listed.
 */
package app.update;

import com.zenrivio.sdk.vsm.manager.VSMUpdateManager.VSMStatus;

import virusscan.McsUpdateManager.UpdateState2;

public class UpdateStatusMapper {
    public static VSMStatus toVSMStatus(UpdateState2 state){
        // Any state without a case keeps READY. Switching on a null state throws
        // NullPointerException.
        VSMStatus vStatus = VSMStatus.READY;
        switch (state){
        case Connecting:
            vStatus = VSMStatus.CONNECTING;
            break;
        case Canceling:
            vStatus = VSMStatus.CANCELLING;
            break;
        case Downloading:
            vStatus = VSMStatus.DOWNLOADING;
            break;
        case Canceled:
            vStatus = VSMStatus.CANCELED;
            break;
        case Installing:
            vStatus = VSMStatus.INSTALLING;
            break;
        case Failed:
            vStatus = VSMStatus.FAILED;
            break;
        case Succeeded:
            vStatus = VSMStatus.SUCCEEDED;
            break;
        }
        
        return vStatus;
    }
}
