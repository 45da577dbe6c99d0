// Stand-in for the OpenVPN3 client library's ClientAPI_Config: the library (a native engine with its
// SWIG wrapper) is not served by any registry. It holds the profile text a session is built from.
package net.alrolin.ovpn3;

public class ClientAPI_Config {
    private String content = "";

    public void setContent(String value) {
        content = value == null ? "" : value;
    }

    public String getContent() {
        return content;
    }
}
