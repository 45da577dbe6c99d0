/*
 * Builds an EvraVia backed by a core Threat. The builder's values are mapped to a core
 * content-type string and a threat type, passed to Threat.create, and the resulting Threat is
 * wrapped in EvraViaImpl.
 */
package evravia;

import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.sdk.vsm.scan.VSMContentType;
import com.zenrivio.sdk.vsm.scan.EvraVia;
import com.zenrivio.sdk.vsm.threat.EvraViaBuilder;
import com.zenrivio.vsm.impl.scan.EvraViaImpl;

import content.ContentTypeMapper;
import scan.device.ScanUtils;

public class CoreThreatBuilder extends EvraViaBuilder{
	public CoreThreatBuilder(EvraVia evraVia) {
		super(evraVia);
	}
	public CoreThreatBuilder(VSMContentType infectedObjType, EvraVia.TYPE type) {
		super(infectedObjType, type);
	}

	/**
	 * Makes a fresh core Threat and wrapper on each call, so build returns a new EvraViaImpl every
	 * time.
	 */
	private EvraVia createThreat(VSMContentType infectedObjType, String infectedObjID, EvraVia.TYPE type,
			String name, String variant, String elementName, int weight,
			String infectedObjName) {
		String coreInfectedObjType = ContentTypeMapper.toContentTypeString(infectedObjType);
		Threat.Type coreType = ScanUtils.toThreatType(type);

		Threat coreThreat = Threat.create(coreInfectedObjType, infectedObjID,
				coreType, name, variant, elementName, weight, infectedObjName);
		EvraVia evraVia = new EvraViaImpl(coreThreat);
		return evraVia;
	}

	@Override
	public EvraVia build() {
		EvraVia evraVia;
		// When a source EvraVia is held, its getters supply every value and the fields set one by
		// one are ignored.
		if(mEvraVia!=null){
			evraVia= createThreat(mEvraVia.getInfectedObjType(), mEvraVia.getInfectedObjID(),
						mEvraVia.getType(), mEvraVia.getName(), mEvraVia.getVariant(), mEvraVia.getElementName(),
						mEvraVia.getWeight(), mEvraVia.getInfectedObjName());
		} else {
			evraVia= createThreat(mInfectedObjType, mInfectedObjID,mType, mName, mVariant, mElementName,
					mWeight, mInfectedObjName);
		}

		return evraVia;
	}
}
