/*
 * Converts bytes to uppercase hexadecimal, two characters per byte, and hex text back to bytes or
 * a string.
 */
package com.zenrivio.android.encryption;

/**
 * Converts between strings, bytes and hexadecimal text.
 */
public class EncryptionManager {

    public static String toHex(String arg) {
        return toHex(arg.getBytes());
    }

    public static String toHex(byte[] bytes) {
        if(bytes == null) return "";
        StringBuffer buff = new StringBuffer(2 * bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            appendHexByte(buff, bytes[i]);
        }
        return buff.toString();
    }

    private static void appendHexByte(StringBuffer buff, byte b) {
        String hexChars = "0123456789ABCDEF";
        // Masking with 0x0f after the shift drops sign extension, so byte -1 (0xFF) gives F then
        // F.
        buff.append(hexChars.charAt((b >> 4) & 0x0f)).append(hexChars.charAt(b & 0x0f));
    }

    public static String fromHex(String hex) {
        return new String(toByte(hex));
    }

    public static byte[] toByte(String hexString) {
        // Each pair of characters becomes one byte, so an odd final character is ignored; "4A"
        // gives 74, and a non-hex pair throws NumberFormatException.
        int len = hexString.length()/2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hexString.substring(2*i, 2*i+2), 16).byteValue();
        }
        return result;
    }

}
