// Stand-in for the OpenVPN3 client library's ClientAPI_Status (and, as ClientAPI_EvalConfig, the
// result of reading a profile): the library is not served by any registry.
package net.alrolin.ovpn3;

public class ClientAPI_Status {
    private final boolean error;
    private final String message;

    ClientAPI_Status(boolean error, String message) {
        this.error = error;
        this.message = message;
    }

    public boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
