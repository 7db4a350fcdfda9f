/*
 * A user record with profile, permission and login fields. hashPassword swaps the plain password
 * for a random salt and its PBKDF2 hash, and passwordMatches checks an entry against that stored
 * form. hashPassword must run before passwordMatches can succeed, and a second call would hash the
 * already-stored string.
 */
package com.garrotra.epos_2021.models;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class User {
    public String id;
    public String name;
    public String preffix;
    public String mobile;
    public String email;
    public String image_url;
    public String thumb_url;
    public String username;
    public String password;
    public String string_permission;
    public String user_group_id;
    public String user_type_id;
    public EposUserPermission permissions;
    public boolean is_loggin;
    public boolean disabled;

    @Override
    public String toString() {
        return username;
    }

    // the device keeps the PIN only as "salt:hash" (PBKDF2); the pull hashes the password that the server sends
    public void hashPassword() {
        if (password == null) return;
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        password = Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + hash(password, salt);
    }

    public boolean passwordMatches(String entered) {
        // A password with no colon has not been hashed, so any entry fails.
        if (entered == null || password == null || !password.contains(":")) return false;
        // A limit of 2 splits at the first colon, and Base64 output never contains one.
        String[] saltAndHash = password.split(":", 2);
        String hash = hash(entered, Base64.decode(saltAndHash[0], Base64.NO_WRAP));
        // MessageDigest.isEqual compares the whole array rather than stopping at the first
        // differing byte.
        return MessageDigest.isEqual(hash.getBytes(StandardCharsets.UTF_8), saltAndHash[1].getBytes(StandardCharsets.UTF_8));
    }

    private static String hash(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            return Base64.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Turns checked failures, such as an unavailable algorithm, into an unchecked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
