// Stand-in for the OpenVPN3 client library's Java base class ClientAPI_OpenVPNClient: the library
// (a native engine with its SWIG wrapper) is not served by any registry. The engine is not
// rebuilt; this class keeps only the handle bookkeeping its subclass uses.
package net.alrolin.ovpn3;

public class ClientAPI_OpenVPNClient {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected ClientAPI_OpenVPNClient(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            swigCMemOwn = false;
            swigCPtr = 0;
        }
    }
}
