package app.adapter;

import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.sdk.vsm.manager.EvraViaManager.EvraViaFilter;
import com.zenrivio.sdk.vsm.scan.EvraVia;
import com.zenrivio.vsm.impl.scan.EvraViaImpl;

import evravia.CoreThreatBuilder;
import virusscan.ThreatRegistry;

/**
 * Lets an SDK threat filter act as a threat acceptor of the threat registry.
 */
public class ThreatFilterAdapter implements ThreatRegistry.ThreatAcceptor {

    private final EvraViaFilter filter;

    public ThreatFilterAdapter(EvraViaFilter filter) {
        this.filter = filter;
    }

    @Override
    public String filteredContentType() {
        return ContentTypeMapper.toContentType(filter.filteredContentType());
    }

    @Override
    public void reportClean(String contentType, int count) {
        filter.reportClean(contentType, count);
    }

    /**
     * Returns the threat the filter passes on, or null when the filter keeps it back.
     */
    @Override
    public Threat reportThreat(Threat threat) {
        EvraVia result = filter.reportThreat(new EvraViaImpl(threat));
        if (result == null) {
            return null;
        }
        if (!(result instanceof EvraViaImpl)) {
            result = new CoreThreatBuilder(result).build();
        }
        return ((EvraViaImpl) result).getThreat();
    }
}
