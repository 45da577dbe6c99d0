// Stand-in for the OpenVPN3 client library's ClientAPI_ProvideCreds: the library is not served by
// any registry. It holds the credentials a session signs in with.
package net.alrolin.ovpn3;

public class ClientAPI_ProvideCreds {
    private String username = "";
    private String password = "";

    public void setUsername(String value) {
        username = value == null ? "" : value;
    }

    public String getUsername() {
        return username;
    }

    public void setPassword(String value) {
        password = value == null ? "" : value;
    }

    public String getPassword() {
        return password;
    }
}
