package com.s.p

import kotlin.time.Duration

// Stands in for the Kotlin form of ToneGenerator.generate(Duration, Double, Float) that ToneAudioAlertPlayer calls
// (the decompiled ToneGenerator only has generateTone, which takes the Duration's raw value: nanoseconds shifted left once).
internal fun ToneGenerator.generate(duration: Duration, frequency: Double, volume: Float): AudioClip {
    val tone = generateTone(duration.inWholeNanoseconds shl 1, frequency, volume)
    return AudioClip(tone.format, duration, tone.samples)
}
