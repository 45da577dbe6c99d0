// Stand-in for the built-in-key cipher library's CipherAttributes, which is not available here: it
// decrypts and encrypts nothing. Both methods always throw IOException.
package com.zenrivio.android.security;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class CipherAttributes {

    public Map<String, String> extract(InputStream in, String key, boolean flag) throws IOException {
        throw new IOException("built-in-key cipher not available");
    }

    public byte[] archive(Map<String, String> entry, String key, boolean flag) throws IOException {
        throw new IOException("built-in-key cipher not available");
    }
}
