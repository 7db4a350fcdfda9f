package com.garrotra.epos_2021.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the server's answers: Base64 of AES/CBC/PKCS5Padding with the app's key and IV, both settings
 * (system properties {@code epos.aes_key} and {@code epos.aes_iv}, 16 characters each).
 */
public class EasyAES {

    private static final String KEY = System.getProperty("epos.aes_key", "garrotra-epos-21");
    private static final String IV = System.getProperty("epos.aes_iv", "epos-2021-aes-iv");

    public static String decryptString(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return content;
        }
    }
}
