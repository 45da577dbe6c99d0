// Stand-in for the OpenVPN3 client library's Java base class ClientAPI_OpenVPNClient: the library
// (a native engine with its SWIG wrapper) is not served by any registry. The engine is not rebuilt:
// a profile is read and checked (it needs a client line and at least one remote), credentials are
// kept, and connect() refuses, as no tunnel can be brought up without the engine.
package net.alrolin.ovpn3;

public class ClientAPI_OpenVPNClient {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;
    private ClientAPI_Config config;
    private ClientAPI_ProvideCreds creds;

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

    public ClientAPI_EvalConfig eval_config(ClientAPI_Config config) {
        boolean client = false;
        int remotes = 0;
        for (String line : config.getContent().split("\n")) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("client")) {
                client = true;
            } else if (words[0].equals("remote")) {
                if (words.length < 2) {
                    return new ClientAPI_EvalConfig(true, "remote without a host: " + line.trim());
                }
                remotes++;
            }
        }
        if (!client || remotes == 0) {
            return new ClientAPI_EvalConfig(true, "profile needs a client line and a remote");
        }
        this.config = config;
        return new ClientAPI_EvalConfig(false, remotes + " remote(s)");
    }

    public ClientAPI_Status provide_creds(ClientAPI_ProvideCreds creds) {
        this.creds = creds;
        return new ClientAPI_Status(false, "");
    }

    /** Blocks for the session's length in the engine; here it returns at once with an error. */
    public ClientAPI_Status connect() {
        if (config == null) {
            return new ClientAPI_Status(true, "no profile was read");
        }
        return new ClientAPI_Status(true, "The OpenVPN3 engine is not part of this build");
    }

    public void stop() {
    }
}
