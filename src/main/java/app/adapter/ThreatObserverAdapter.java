package app.adapter;

import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.sdk.vsm.manager.EvraViaManager.EvraViaObserver;
import com.zenrivio.vsm.impl.scan.EvraViaImpl;

import java.util.List;

import virusscan.ThreatRegistry;

/**
 * Passes the threat registry's threat changes on to an SDK threat observer.
 */
public class ThreatObserverAdapter implements ThreatRegistry.ThreatChangeObserver {

    private final EvraViaObserver observer;

    public ThreatObserverAdapter(EvraViaObserver observer) {
        this.observer = observer;
    }

    @Override
    public void added(Threat src) {
        observer.onAdded(new EvraViaImpl(src));
    }

    @Override
    public void changed(Threat oldSrc, Threat src) {
        observer.onChanged(new EvraViaImpl(src), new EvraViaImpl(oldSrc));
    }

    @Override
    public List<String> getCaredContentTypes() {
        return ContentTypeMapper.toContentTypes(observer.getCaredContentTypes());
    }

    @Override
    public void removed(Threat src) {
        observer.onRemoved(new EvraViaImpl(src));
    }
}
