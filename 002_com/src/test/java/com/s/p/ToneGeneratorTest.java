/*
 * Checks under Robolectric that a 10 ms, 1000 Hz tone at half volume comes out at 44100 Hz as 441
 * two-byte little-endian samples, with a peak near half of full scale.
 */
package com.s.p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToneGeneratorTest {
    @Test
    public void buildsA16BitPcmSineTone() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // 10 ms as a Kotlin Duration's raw value (nanoseconds shifted left once)
        GeneratedTone tone = new ToneGenerator(audio).generateTone(10_000_000L << 1, 1000.0, 0.5f);

        assertEquals(44100, tone.format.getSampleRate());
        assertEquals(441 * 2, tone.samples.length);
        int peak = 0;
        for (int i = 0; i < tone.samples.length; i += 2) {
            // Low byte first. The & 0xFF stops the low byte from being sign-extended, and the high
            // byte keeps its sign through the shift.
            short sample = (short) ((tone.samples[i] & 0xFF) | (tone.samples[i + 1] << 8));
            peak = Math.max(peak, sample);
        }
        // Half of full scale is at most 16384. Samples may fall just short of the sine's crest,
        // which is why the lower bound sits a little below it.
        assertTrue("peak " + peak, peak > 16000 && peak <= 16384);
    }
}
