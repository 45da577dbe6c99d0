// Part of the stand-in for the WireGuard tunnel library (not served by the registry): the checks
// its Interface and Peer builders make on keys, address lists and endpoints.
package com.wireguard.config;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class Keys {
    private Keys() {
    }

    /** A key is the Base64 of exactly 32 bytes. */
    static String checkKey(String key, String what) throws BadConfigException {
        byte[] raw;
        try {
            raw = Base64.getDecoder().decode(key == null ? "" : key.trim());
        } catch (IllegalArgumentException e) {
            throw new BadConfigException("Invalid " + what + ": not Base64");
        }
        if (raw.length != 32) {
            throw new BadConfigException("Invalid " + what + ": " + raw.length + " bytes instead of 32");
        }
        return key.trim();
    }

    static List<String> splitList(CharSequence list) {
        List<String> out = new ArrayList<>();
        for (String part : list.toString().split(",")) {
            if (!part.trim().isEmpty()) {
                out.add(part.trim());
            }
        }
        return out;
    }

    /** An address literal with an optional prefix length within the address family's size. */
    static String checkNetwork(String network) throws BadConfigException {
        int slash = network.indexOf('/');
        String address = slash < 0 ? network : network.substring(0, slash);
        int maxPrefix = checkAddress(address);
        if (slash >= 0) {
            int prefix = parseNumber(network.substring(slash + 1), 0, maxPrefix, "prefix length in " + network);
            return address + "/" + prefix;
        }
        return address + "/" + maxPrefix;
    }

    /** Returns the address family's size in bits: 32 for IPv4, 128 for IPv6. */
    private static int checkAddress(String address) throws BadConfigException {
        if (address.indexOf(':') >= 0) {
            if (!address.matches("[0-9A-Fa-f:.]+") || !address.contains("::") && address.split(":", -1).length != 8) {
                throw new BadConfigException("Invalid IPv6 address: " + address);
            }
            return 128;
        }
        String[] octets = address.split("\\.", -1);
        if (octets.length != 4) {
            throw new BadConfigException("Invalid IPv4 address: " + address);
        }
        for (String octet : octets) {
            parseNumber(octet, 0, 255, "IPv4 address " + address);
        }
        return 32;
    }

    static int parseNumber(String text, int min, int max, String what) throws BadConfigException {
        int value;
        try {
            value = Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new BadConfigException("Invalid " + what + ": " + text);
        }
        if (value < min || value > max) {
            throw new BadConfigException("Invalid " + what + ": " + value + " is outside " + min + ".." + max);
        }
        return value;
    }
}
