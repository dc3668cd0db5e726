/*
 * Digests the UTF-8 bytes of the text and writes the 16 digest bytes as hex, two characters per
 * byte, high nibble first.
 */
package com.dravator.xinhuasdk.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes passwords before they are sent to the server.
 */
public final class HashUtils {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private HashUtils() {
    }

    /**
     * The MD5 digest of the UTF-8 text, in lower-case hex (32 characters).
     */
    public static String hash(String text) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is wrapped in an unchecked one so callers need no try block.
            throw new IllegalStateException(e);
        }
        char[] hex = new char[digest.length * 2];
        for (int i = 0; i < digest.length; i++) {
            // The mask undoes sign extension. For byte 0xA3 (-93), -93 >> 4 is -6 and -6 & 0xf is
            // 10, giving 'a'; then -93 & 0xf is 3, so the pair is "a3".
            hex[i * 2] = HEX_DIGITS[(digest[i] >> 4) & 0xf];
            hex[i * 2 + 1] = HEX_DIGITS[digest[i] & 0xf];
        }
        return new String(hex);
    }
}
