/*
 * Java wrapper over a native client object reached through ovpncliJNI, extending
 * ClientAPI_OpenVPNClient with getters and setters that read and write the native obfs4
 * certificate, enabled flag and IAT mode. The wrapper holds the native pointer together with the
 * inherited ownership flag swigCMemOwn. delete frees the native object only when this wrapper owns
 * it, clears the pointer and then runs the superclass delete. The public constructor creates a
 * native object, takes ownership of it and connects the director, so native virtual calls can
 * reach Java overrides.
 */
package net.alrolin.ovpn3;

public class ClientAPI_ObfuscatedVPNClient extends ClientAPI_OpenVPNClient {
  /**
   * Native address of this object; it is zero once deleted or released.
   */
  private transient long swigCPtr;

  protected ClientAPI_ObfuscatedVPNClient(long cPtr, boolean cMemoryOwn) {
    // The superclass receives the upcast pointer to its own base part, while this class keeps
    // cPtr.
    super(ovpncliJNI.ClientAPI_ObfuscatedVPNClient_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ClientAPI_ObfuscatedVPNClient obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Hands the native pointer to the caller and gives up ownership, so the delete that follows
   * clears the wrapper without freeing the native memory. It throws if the wrapper never owned
   * that memory, and a null object returns 0.
   */
  protected static long swigRelease(ClientAPI_ObfuscatedVPNClient obj) {
    long ptr = 0;
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.swigCPtr;
      obj.swigCMemOwn = false;
      obj.delete();
    }
    return ptr;
  }

  /**
   * Because it is synchronized and clears the flag and pointer, a repeat call, for example from
   * finalize after an explicit delete, finds swigCPtr at zero and frees nothing twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ovpncliJNI.delete_ClientAPI_ObfuscatedVPNClient(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public ClientAPI_ObfuscatedVPNClient() {
    this(ovpncliJNI.new_ClientAPI_ObfuscatedVPNClient(), true);
    // Links the native object back to this Java instance; the two true flags pass memory ownership
    // and weak-global settings to the JNI layer.
    ovpncliJNI.ClientAPI_ObfuscatedVPNClient_director_connect(this, swigCPtr, true, true);
  }

  public String getObfs4_cert() {
    return ovpncliJNI.ClientAPI_ObfuscatedVPNClient_obfs4_cert_get(swigCPtr, this);
  }

  public boolean getObfs4_enabled() {
    return ovpncliJNI.ClientAPI_ObfuscatedVPNClient_obfs4_enabled_get(swigCPtr, this);
  }

  public int getObfs4_iat_mode() {
    return ovpncliJNI.ClientAPI_ObfuscatedVPNClient_obfs4_iat_mode_get(swigCPtr, this);
  }

  public void setObfs4_cert(String value) {
    ovpncliJNI.ClientAPI_ObfuscatedVPNClient_obfs4_cert_set(swigCPtr, this, value);
  }

  public void setObfs4_enabled(boolean value) {
    ovpncliJNI.ClientAPI_ObfuscatedVPNClient_obfs4_enabled_set(swigCPtr, this, value);
  }

  public void setObfs4_iat_mode(int value) {
    ovpncliJNI.ClientAPI_ObfuscatedVPNClient_obfs4_iat_mode_set(swigCPtr, this, value);
  }

  /**
   * Ownership is dropped first, so the delete that follows only detaches the wrapper and leaves
   * the native object alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Ownership changes on both the Java flag and the native side, so later deletes on either side
   * agree on who frees the memory.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    ovpncliJNI.ClientAPI_ObfuscatedVPNClient_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    ovpncliJNI.ClientAPI_ObfuscatedVPNClient_change_ownership(this, swigCPtr, true);
  }

}
