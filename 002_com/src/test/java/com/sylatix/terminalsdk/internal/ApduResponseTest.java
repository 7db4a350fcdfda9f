/*
 * Checks that a response APDU splits into its data and a trailing two-byte status word, that 90 00
 * counts as success and 6A 82 does not, and that a status-only response gives empty data.
 */
package com.sylatix.terminalsdk.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ApduResponseTest {
    @Test
    public void readsDataAndStatusWord() {
        ApduResponse ok = new ApduResponse(new byte[] {0x6F, 0x10, (byte) 0x90, 0x00});
        assertTrue(ok.isSuccess());
        assertArrayEquals(new byte[] {0x6F, 0x10}, ok.getData());
        assertArrayEquals(new byte[] {(byte) 0x90, 0x00}, ok.getStatusWord());

        ApduResponse notFound = new ApduResponse(new byte[] {0x6A, (byte) 0x82});
        assertFalse(notFound.isSuccess());
        assertArrayEquals(new byte[] {0x6A, (byte) 0x82}, notFound.getStatusWord());
        assertArrayEquals(new byte[0], notFound.getData());
    }
}
