/*
 * Synthesizes a sine tone at the device's output sample rate and wraps the samples, their
 * AudioFormat and the duration in a GeneratedTone.
 */
package com.s.p;

import android.media.AudioFormat;
import android.media.AudioManager;

import javax.inject.Inject;

import kotlin.time.Duration;

public final class ToneGenerator {
    private final int sampleRate;

    @Inject
    public ToneGenerator(AudioManager audioManager) {
        String property = audioManager.getProperty("android.media.property.OUTPUT_SAMPLE_RATE");
        // parseInt throws NumberFormatException on a non-numeric property; an absent property ends
        // at the 44100 Hz default.
        Integer parsed = property != null ? Integer.parseInt(property) : null;
        // A reported rate of 0 is treated as unknown
        Integer rate = (parsed == null || parsed.intValue() != 0) ? parsed : null;
        this.sampleRate = rate != null ? rate.intValue() : 44100;
    }

    public final GeneratedTone generateTone(long duration, double frequency, float volume) {
        // A NaN volume fails both comparisons and also throws.
        if (0.0f <= volume && volume <= 1.0f) {
            // duration is a kotlin Duration's raw long with its unit in the low bit: even means
            // nanoseconds above it, divided to milliseconds; odd means milliseconds. At 44100 Hz,
            // 500 ms gives 22050 samples, 44100 bytes.
            int sampleCount = (int) ((this.sampleRate * ((duration & 1) == 0 ? (duration >> 1) / 1000000 : duration >> 1)) / 1000.0f);
            // 16-bit mono PCM, low byte first
            byte[] pcm = new byte[sampleCount * 2];
            int offset = 0;
            for (int index = 0; index < sampleCount; index++) {
                // Phase advances by 2π·frequency/sampleRate per sample; volume 1 peaks at ±32767.
                short sample = (short) ((int) ((Math.sin(index * 6.283185307179586d * (frequency / this.sampleRate)) * 32767.0d) * volume));
                int highOffset = offset + 1;
                pcm[offset] = (byte) (sample & 255);
                pcm[highOffset] = (byte) ((sample & 65280) >>> 8);
                offset = highOffset + 1;
            }
            return new GeneratedTone(new AudioFormat.Builder().setSampleRate(this.sampleRate).setEncoding(2).setChannelMask(4).build(), duration, pcm, null);
        }
        throw new IllegalArgumentException("Volume must be between 0 and 1".toString());
    }
}
