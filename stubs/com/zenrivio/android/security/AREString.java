// Stand-in for the maker's security library's AREString (not available): it keeps the text it is
// given and gives it back unchanged. It decodes nothing.
package com.zenrivio.android.security;

public class AREString {

    private final String value;

    public AREString(String value) {
        this.value = value;
    }

    public AREString(char[] value) {
        this.value = new String(value);
    }

    public String get() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
