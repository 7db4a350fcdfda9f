/*
 * Holds PCM bytes with their AudioFormat and playing time, joins clips end to end, and loads a
 * clip into a ready static AudioTrack.
 */
package com.s.p

import android.media.AudioFormat
import android.media.AudioTrack
import kotlin.time.Duration

internal class AudioClip(
    private val format: AudioFormat,
    private val duration: Duration,
    private val samples: ByteArray,
) {
    /**
     * Joined bytes are read with one format, so unequal formats make require throw
     * IllegalArgumentException; durations add, e.g. 200 ms + 200 ms = 400 ms.
     */
    operator fun plus(other: AudioClip): AudioClip {
        require(format == other.format) { "AudioFormat must match: $format != ${other.format}" }
        return AudioClip(
            format = format,
            duration = duration + other.duration,
            samples = samples + other.samples,
        )
    }

    /**
     * Static mode plays only data written beforehand, so the buffer is exactly samples.size and is
     * filled before return.
     */
    fun toAudioTrack(): AudioTrack = AudioTrack.Builder()
        .setAudioFormat(format)
        .setBufferSizeInBytes(samples.size)
        .setTransferMode(AudioTrack.MODE_STATIC)
        .setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY)
        .build()
        .also { it.write(samples, 0, samples.size) }
}
