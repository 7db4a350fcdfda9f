/*
 * Connects the receipt SDK to a temporary folder and sends init, a string with a pound sign and a
 * cashbox command. It then checks that CydaLin.dat holds exactly those commands' bytes, in call
 * order, with the text encoded as GBK. Last, it checks that the label SDK connects to a second
 * folder with return value 0 and creates CydaLin.dat there.
 */
package com.cydalin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The receipt and label SDKs' file output: a folder as connection string gets the ESC/POS bytes in CydaLin.dat. */
@RunWith(RobolectricTestRunner.class)
public class AB196PrinterSDKTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void printsToAFolder() throws Exception {
        File folder = tmp.newFolder("Receipts");
        AB196PrinterSDK sdk = new AB196PrinterSDK();
        // Each SDK call returns 0 on success.
        assertEquals(0, sdk.Prn_Connect(folder.getPath(), RuntimeEnvironment.getApplication()));
        assertEquals(0, sdk.Prn_PrinterInit());
        assertEquals(0, sdk.Prn_PrintString("Table 4 \u00a3"));
        assertEquals(0, sdk.Prn_OpenCashbox());
        sdk.Prn_Disconnect();

        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(new byte[] {0x1B, 0x40});
        // The expected text is encoded as GBK, so the pound sign's bytes must match the SDK's
        // encoding.
        expected.write("Table 4 \u00a3".getBytes(Charset.forName("GBK")));
        expected.write(new byte[] {0x1B, 0x70, 0, 25, (byte) 250});
        // The file is read only after disconnect, so it must equal the three writes exactly, with
        // nothing before, between or after them.
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(new File(folder, "CydaLin.dat").toPath()));

        // the label SDK writes into the folder as named, capitals and all
        File labels = tmp.newFolder("Labels");
        assertEquals(0, new ZQLabelSDK().prn_Connect(labels.getPath()));
        assertTrue(new File(labels, "CydaLin.dat").exists());
    }
}
