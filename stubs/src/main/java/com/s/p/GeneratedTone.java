package com.s.p;

import android.media.AudioFormat;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Stands in for Stripe's generated reader tone (com.s.p.GeneratedTone, not shipped): the PCM samples that
 * {@link ToneGenerator} builds, their format and their duration (the raw value of a Kotlin Duration, hence the marker
 * parameter of Kotlin's constructor).
 */
public final class GeneratedTone {
    public final AudioFormat format;
    public final long duration;
    public final byte[] samples;

    public GeneratedTone(AudioFormat format, long duration, byte[] samples, DefaultConstructorMarker marker) {
        this.format = format;
        this.duration = duration;
        this.samples = samples;
    }
}
