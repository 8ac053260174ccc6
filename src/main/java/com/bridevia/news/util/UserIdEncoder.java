/*
 * Hashes a user id into a 32-character lower-case hex key, and falls back to the id's own text if
 * hashing throws.
 */
package com.bridevia.news.util;

import java.security.MessageDigest;

public class UserIdEncoder {

    /**
     * A stable key for the user: the MD5 of the given id in hex, so records written with it are
     * found again with it.
     */
    public static String encode(String id) {
        try {
            // String.valueOf turns a null id into the text "null" rather than throwing.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(id).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(id);
        }
    }
}
