// Stand-in for the OpenVPN3 client library's ClientAPI_EvalConfig, the result of reading a profile:
// the library is not served by any registry.
package net.alrolin.ovpn3;

public class ClientAPI_EvalConfig extends ClientAPI_Status {
    ClientAPI_EvalConfig(boolean error, String message) {
        super(error, message);
    }
}
