package threatpolicy;

import android.content.Context;

import com.zenrivio.dsf.threat.ThreatManager;

/**
 * Loads the threat handling policy into the core threat manager: for each infected object only
 * the threat of highest weight is kept.
 */
public final class ThreatPolicyLoader {

    private ThreatPolicyLoader() {
    }

    public static void load(Context context) {
        ThreatManager.getInstance().setThreatChangePolicy(ThreatManager.ThreatChangePolicy.KeepSingleWeighted);
    }
}
