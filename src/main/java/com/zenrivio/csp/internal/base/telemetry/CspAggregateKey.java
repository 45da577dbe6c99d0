/*
 * Key for grouping aggregate events by bucket id, name and origin app id, module and component;
 * the origin location is part of neither hashCode nor equals.
 */
package com.zenrivio.csp.internal.base.telemetry;

public class CspAggregateKey {
	
	private String name;
	private String bucketid;
	private CspTelemetryOrigin origin;
	
	/**
	 * @return the origin
	 */
	public CspTelemetryOrigin getOrigin() {
		return origin;
	}
	/**
	 * @param origin the origin to set
	 */
	public void setOrigin(CspTelemetryOrigin origin) {
		this.origin = origin;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the bucketid
	 */
	public String getBucketid() {
		return bucketid;
	}
	/**
	 * @param bucketid the bucketid to set
	 */
	public void setBucketid(String bucketid) {
		this.bucketid = bucketid;
	}	
	
	@Override
	public int hashCode() {
		// Joins the fields with dashes, so bucket b1, app a, module m, component c and name n hash
		// the string b1-a-m-c-n; a null field is appended as the text null.
		StringBuilder sb = new StringBuilder();
		
		sb.append(bucketid + "-");
		
		if(origin != null) {
	
			sb.append(origin.getAppid() + "-");
			
			sb.append(origin.getModule() + "-");
	
			sb.append(origin.getComponent() + "-");
		}

		sb.append(name);
		
		return sb.toString().hashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
            return true;
        }

        if (obj == null || obj.getClass() != this.getClass()) {
            return false;
        }

        CspAggregateKey comparableObj = (CspAggregateKey) obj;

        // A key with no origin therefore equals only itself, through the identity check above.
        if(this.origin == null || comparableObj.getOrigin() == null)
        	return false;
        
        boolean isNameEqual = false;
        
        // A null name or bucket id on this side makes the keys unequal, even when the other side's
        // is null too.
        if(name != null){
        	isNameEqual = name.equals(comparableObj.getName());
        }
        
        boolean isBucketIdEqual = false;
        
        if(bucketid != null){
        	isBucketIdEqual = bucketid.equals(comparableObj.getBucketid());
        }

        // Origin fields count as equal when both are null or both are set and equal; one null and
        // one set gives false.
        boolean originModuleEqual = this.origin.getModule() == null && comparableObj.getOrigin().getModule() == null;
        
        if(this.origin.getModule() != null && comparableObj.getOrigin().getModule() != null) {
        	originModuleEqual = this.origin.getModule().equals(comparableObj.getOrigin().getModule());
        }

        boolean originAppidEqual = this.origin.getAppid() == null && comparableObj.getOrigin().getAppid() == null;

        if(this.origin.getAppid() != null && comparableObj.getOrigin().getAppid() != null) {
        	originAppidEqual = this.origin.getAppid().equals(comparableObj.getOrigin().getAppid());
        }
        
        boolean originComponentEqual = this.origin.getComponent() == null && comparableObj.getOrigin().getComponent() == null;

        if(this.origin.getComponent() != null && comparableObj.getOrigin().getComponent() != null) {
        	originComponentEqual = this.origin.getComponent().equals(comparableObj.getOrigin().getComponent());
        }
        
        return isNameEqual && isBucketIdEqual && originModuleEqual && originAppidEqual && originComponentEqual;
	}
}
