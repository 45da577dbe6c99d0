/*
 * Wraps an SDK VSMUpdateRequest as a library UpdateRequest. The SDK proxy settings are translated
 * into an McsProxy and passed to the superclass constructor. The original request is kept so
 * UpdateStateAdapter can recover it later through getUpdateRequest2.
 */
package app.update;

import com.zenrivio.mcs.engine.McsEnv.McsProxy;
import com.zenrivio.mcs.engine.McsEnv.McsProxy.AUTH_TYPE;
import com.zenrivio.mcs.engine.McsEnv.McsProxy.PROXY_TYPE;
import com.zenrivio.sdk.vsm.manager.VSMUpdateManager.VSMUpdateProxy;
import com.zenrivio.sdk.vsm.manager.VSMUpdateManager.VSMUpdateProxy.HTTP_PROXY_AUTH_TYPE;
import com.zenrivio.sdk.vsm.manager.VSMUpdateManager.VSMUpdateRequest;

import virusscan.McsUpdateManager.UpdateRequest;

public class ProxyAwareUpdateRequest extends UpdateRequest {
    private VSMUpdateRequest request;
    public ProxyAwareUpdateRequest(VSMUpdateRequest req, int onWakeUpTimeout, String datVersion,
            String engVersion, String unifiedVersion, String filterXml,String wakeupId,boolean onDowngrade, int readWriteTimeout) {
        // toMcsProxy has to be static because it runs before the superclass constructor has
        // finished; a null request or proxy gives the superclass a null McsProxy.
        super(onWakeUpTimeout, datVersion, engVersion, unifiedVersion, filterXml, 
                wakeupId,toMcsProxy(req), onDowngrade, readWriteTimeout);
        request = req;
    }
        
    private static McsProxy toMcsProxy(VSMUpdateRequest req){
        if( req == null){
            return null;
        }
        
        VSMUpdateProxy up = req.getProxy();
        if(up == null){
            return null;
        }
        McsProxy proxy = new McsProxy();
        // Any SDK proxy type other than SOCKS is treated as HTTP.
        PROXY_TYPE type = (
                up.getProxyType()==VSMUpdateProxy.PROXY_TYPE.SOCKS) ? 
                        PROXY_TYPE.SOCKS : PROXY_TYPE.HTTP ;
        proxy.mProxyType=type;
        
        proxy.mAddress = up.mProxyAddress;
        AUTH_TYPE atype = null;
        // SOCKS proxies always get SOCKS_NONE. HTTP gets HTTP_BASIC only when the SDK auth type is
        // BASIC, and HTTP_NONE otherwise.
        if(PROXY_TYPE.SOCKS == type){
            atype = AUTH_TYPE.SOCKS_NONE;
        }else{ //HTTP
            atype = up.mHttpProxyAuthType == HTTP_PROXY_AUTH_TYPE.BASIC ? AUTH_TYPE.HTTP_BASIC : AUTH_TYPE.HTTP_NONE;
            
        }
        proxy.mAuthType = atype;
        // Port, user name and password are copied whatever auth type was chosen.
        proxy.mPort = up.mProxyPort;
        proxy.mUserName = up.mProxyUserName;
        proxy.mPassword = up.mProxyPassword;
        return proxy;
    }
    
    public VSMUpdateRequest getUpdateRequest2(){
        return request;
    }

}
