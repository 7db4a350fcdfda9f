/*
 * Checks two internal routines against fixed results: BlockCipherInputStream must restore text
 * that the JDK's own Blowfish cipher encrypted, in CBC with an IV and in ECB, and must end at once
 * on empty input. MinstdSeeder.advanceState must split one product into remainder and carry.
 */
package com.sylatix.terminalsdk.internal;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class BlockCipherInputStreamTest {
    private static final byte[] KEY = "terminal-key-16b".getBytes(StandardCharsets.US_ASCII);
    /**
     * Eight bytes, one Blowfish block, so the JDK accepts it as the CBC IV.
     */
    private static final byte[] IV = {1, 2, 3, 4, 5, 6, 7, 8};

    private static String decrypt(String transformation, int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        SecretKeySpec key = new SecretKeySpec(KEY, "Blowfish");
        // Mode 2 pairs with the CBC transformation and gets the IV; the ECB call takes none.
        if (mode == 2) {
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(IV));
        } else {
            cipher.init(Cipher.ENCRYPT_MODE, key);
        }
        // The text is 24 bytes, exactly three blocks, so PKCS5 appends a whole pad block and the
        // ciphertext is 32 bytes; matching the plain text thus also proves the padding is dropped.
        byte[] sealed = cipher.doFinal("Reader config: 20 bytes+".getBytes(StandardCharsets.UTF_8));
        int[] keyBytes = new int[KEY.length];
        for (int i = 0; i < KEY.length; i++) {
            // Every ASCII key byte is below 128, so widening to int stays non-negative.
            keyBytes[i] = KEY[i];
        }
        InputStream in = new BlockCipherInputStream(new ByteArrayInputStream(sealed), keyBytes, IV, 16, true, mode);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reading single bytes until -1 exercises the byte-wise read path through every block.
        for (int c; (c = in.read()) != -1; ) {
            out.write(c);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void decryptsWhatTheJdkBlowfishEncrypted() throws Exception {
        assertEquals("Reader config: 20 bytes+", decrypt("Blowfish/CBC/PKCS5Padding", 2));
        assertEquals("Reader config: 20 bytes+", decrypt("Blowfish/ECB/PKCS5Padding", 1));
        // an empty stream is at its end at once
        assertEquals(-1, new BlockCipherInputStream(new ByteArrayInputStream(new byte[0]), new int[16], IV, 16, true, 2).read());
    }

    @Test
    public void advanceStateTakesValueAndCarryFromTheSameProduct() {
        long[] sequence = {2147483647L, 5, 0, 0};
        long[] values = {0, 0, 7, 0};
        MinstdSeeder.advanceState(sequence, values, 0);
        // 2147483647 * 2147483085 + 7: remainder 7, carry 2147483085
        assertEquals(7, sequence[3]);
        assertEquals(2147483085L, values[3]);
    }
}
