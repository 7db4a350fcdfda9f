/*
 * Holds an application configuration read from JSON through Gson field names: an id, a minimum
 * length, a product string, a flag, a kernel id and a list of data strings. Equality, hashing and
 * text output all use these six fields in the same order. The companion object builds every
 * default string and every toString label at run time. It does this by pushing encoded characters
 * through methods that ClassResolver looks up reflectively and caches by integer key. Along the
 * way each call moves four shared counters that are kept in the range 0..127.
 */
package com.s.ad

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import com.s.b.ClassResolver
import com.s.m.CharCipherState
import com.s.m.LongCipherState
import java.lang.reflect.Method

/**
 * Each SerializedName key ties a constructor property to a JSON field. The product and kernelId
 * defaults are computed only when the caller leaves those arguments out, and each computation runs
 * a full decode.
 */
class AidConfig(
    @SerializedName("aid") private val appId: String,
    @SerializedName("minlen") private val minLength: Int = 7,
    @SerializedName("product") private val product: String = run {
        /**
         * A decoder hands its string back through slot 0 of a one-element array, and the caller
         * casts and interns it.
         */
        val array = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), null, true, array)
        (array[0] as String).intern()
    },
    @SerializedName("asi") private val asi: Boolean = true,
    @SerializedName("kernelID") private val kernelId: String = run {
        val threadTime = SystemClock.currentThreadTimeMillis()
        // The sign of the thread CPU time becomes -1, 0 or 1 and is subtracted from 2394. A
        // positive time gives 2393 and a zero time gives 2394; that number becomes the seed of the
        // decoding state.
        val params = 2394 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
        val array = arrayOfNulls<Any>(1)
        decodeChars("", params, array)
        (array[0] as String).intern()
    },
    @SerializedName("data") private var data: List<String> = arrayListOf()
) {

    // Fields are compared in declaration order and the method returns at the first mismatch. Two
    // of the mismatch branches also move the shared counter sequenceD as a side effect.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AidConfig) return false
        val config = other
        if (this.appId != config.appId) return false
        if (minLength != config.minLength) {
            // The counter only ever stores a value taken modulo 128. For example, sequenceC of 0
            // gives (0 + 111) % 128 = 111.
            sequenceD = (sequenceC + 111) % 128
            return false
        }
        if (product != config.product) return false
        if (asi != config.asi) return false
        if (kernelId != config.kernelId) {
            sequenceD = (sequenceC + 89) % 128
            return false
        }
        // List equality checks size and elements in order, so the same strings in a different
        // order are not equal.
        return data == config.data
    }

    // Combines the same six fields that equals checks, so equal objects give equal hashes.
    override fun hashCode(): Int {
        sequenceC = (sequenceD + 39) % 128
        // The usual 31-multiplier chain, ((((a*31+b)*31+c)*31+d)*31+e)*31+f. Int overflow wraps
        // silently, which is harmless for a hash.
        val hashCode = ((((((((appId.hashCode() * 31) + Integer.hashCode(minLength)) * 31) + product.hashCode()) * 31) + java.lang.Boolean.hashCode(
            asi
        )) * 31) + kernelId.hashCode()) * 31 + data.hashCode()
        // The counters start at sequenceC 0 and sequenceD 1, so a first call gives i4 = 74 and
        // sequenceC = 74.
        val i4 = sequenceD + 73
        sequenceC = i4 % 128
        if (i4 % 2 != 0) {
            // counter parity keeps this branch from running
            val trap = 26 / 0
        }
        return hashCode
    }

    // Each field is preceded by a label decoded at call time. The capacity of 179 only sizes the
    // first buffer, and the builder grows if the text is longer.
    override fun toString(): String {
        val builder = StringBuilder(179)
        val part0 = arrayOfNulls<Any>(1)
        // The third argument picks whether the reversal stage runs: true for the appId, minLength
        // and asi labels, false for product and kernelId.
        decodeString(intArrayOf(), "", true, part0)
        builder.append((part0[0] as String).intern()).append(appId)
        val part1 = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), "", true, part1)
        builder.append((part1[0] as String).intern()).append(minLength)
        val part2 = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), "", false, part2)
        builder.append((part2[0] as String).intern()).append(product)
        val part3 = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), "", true, part3)
        builder.append((part3[0] as String).intern()).append(asi)
        val part4 = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), "", false, part4)
        builder.append((part4[0] as String).intern()).append(kernelId)
        // A positive elapsed time gives a seed of 3036 + 1 = 3037, and a zero time gives 3036.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val part5 = arrayOfNulls<Any>(1)
        decodeChars(
            "",
            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 3036,
            part5
        )
        builder.append((part5[0] as String).intern()).append(data)
        // A positive scroll friction gives a seed of 23530 + 1 = 23531.
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val part6 = arrayOfNulls<Any>(1)
        decodeChars(
            "",
            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 23530,
            part6
        )
        // The last decoded piece closes the text after the data list.
        val text = builder.append((part6[0] as String).intern()).toString()
        sequenceD = (sequenceC + 41) % 128
        return text
    }

    // The counters and the table below are shared by every instance and by both decoders. Each
    // counter is only ever set to a value modulo 128, and some branches test a counter's parity.
    companion object {
        private var sequenceA = 0
        private var sequenceB = 1
        private var sequenceC = 0
        private var sequenceD = 1
        /**
         * Source table for decodeString. That method decodes a local copy on every call and never
         * writes back to this field.
         */
        private var encodedChars: CharArray? = charArrayOf()
        /**
         * The decoders never change this value; decodeChars XORs it with a constant to unmask each
         * decoded long.
         */
        private var key = -2978518653827961070L

        // Decodes text char by char through reflectively resolved helpers and stores the string in result[0].
        private fun decodeChars(text: String?, params: Int, result: Array<Any?>) {
            // Every exception, including ones unwrapped from reflective calls, ends up in the
            // outer catch and is thrown again unchanged.
            try {
                val charArray: CharArray?
                if (text != null) {
                    sequenceA = (sequenceB + 109) % 128
                    charArray = text.toCharArray()
                    sequenceB = (sequenceA + 123) % 128
                } else {
                    // A null text leaves charArray null, so the !! on the next use throws
                    // NullPointerException, which the outer catch rethrows.
                    charArray = null
                }
                val state = LongCipherState()
                // The caller's number seeds the state, so the same text with a different seed
                // decodes to different output.
                state.seed = params
                val chars = charArray!!
                val length = chars.size
                val longs = LongArray(length)
                state.index = 0
                // The loop never increments state.index itself. It ends only because the second
                // reflective call, which takes the state, moves the index forward.
                while (state.index < chars.size) {
                    sequenceB = (sequenceA + 51) % 128
                    // The index is saved before the state is advanced, so the result lands in the
                    // slot of the character just read.
                    val position = state.index
                    val c = chars[state.index]
                    val value = try {
                        val args = arrayOf<Any?>(c.code, state, state)
                        // The method is resolved once and stored under this integer key; every
                        // later character and call reuses the cached Method.
                        var method = ClassResolver.methodCache.get(1275676534)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = (ClassResolver.resolveClass(
                                View.combineMeasuredStates(0, 0).toChar(),
                                12317 - TextUtils.lastIndexOf("", '0'),
                                32 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ClassResolver.methodCache.put(1275676534, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's exception in InvocationTargetException,
                        // so the cause is thrown to expose the real error.
                        throw e.cause ?: e
                    }
                    // Each long from the call is unmasked by XOR with key XOR a constant before it
                    // is stored.
                    longs[position] = value xor (key xor 0x20e5a1fa424a63fL)
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ClassResolver.methodCache.get(826000235)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            method = (ClassResolver.resolveClass(
                                View.resolveSize(0, 0).toChar(),
                                10143 - View.getDefaultSize(0, 0),
                                23 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ClassResolver.methodCache.put(826000235, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The second pass keeps the low 16 bits of each long as a char. For example,
                // 0x10041 becomes 0x0041.
                val cs = CharArray(length)
                // The first pass left the index at the end, so it is reset before the state is
                // walked again.
                state.index = 0
                while (state.index < chars.size) {
                    sequenceA = (sequenceB + 35) % 128
                    cs[state.index] = longs[state.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        // This is the same cache key as the advance call in the first pass, so the
                        // Method resolved there is reused here.
                        var method = ClassResolver.methodCache.get(826000235)
                        if (method == null) {
                            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = (ClassResolver.resolveClass(
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 10142,
                                22 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ClassResolver.methodCache.put(826000235, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(cs)
            } catch (th2: Throwable) {
                throw rethrow(th2)
            }
        }

        // Cuts params[1] chars at params[0] out of the decoded table, then mixes, rotates, reverses and shifts them.
        private fun decodeString(
            params: IntArray,
            name: String?,
            content: Boolean,
            result: Array<Any?>
        ) {
            try {
                // When present, these bytes act as one selector per output position for the mixing
                // stage, so there must be at least params[1] of them.
                val bytes = if (name != null) (name as java.lang.String).getBytes("") else null
                val state = CharCipherState()
                // Layout of params: [0] start offset in the table, [1] slice length, [2] amount
                // subtracted from each char, [3] rotation distance.
                val start = params[0]
                val length = params[1]
                val text = params[2]
                val key = params[3]
                // Decoding goes into a fresh array assigned to the local s, so encodedChars keeps
                // its encoded form across calls.
                var s = encodedChars
                if (s != null) {
                    sequenceB = (sequenceA + 71) % 128
                    val size = s.size
                    val array = CharArray(size)
                    var i = 0
                    while (i < size) {
                        val step = sequenceB + 101
                        sequenceA = step % 128
                        // Both branches map the character through the same cached method (key
                        // -1785160813). Only the even-step branch moves i forward.
                        if (step % 2 != 0) {
                            val c = s[i]
                            val value = try {
                                val args = arrayOf<Any?>(c.code)
                                var method = ClassResolver.methodCache.get(-1785160813)
                                if (method == null) {
                                    val nanos = SystemClock.elapsedRealtimeNanos()
                                    method = (ClassResolver.resolveClass(
                                        (42841 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar(),
                                        12597 - TextUtils.lastIndexOf("", '0'),
                                        34 - ImageFormat.getBitsPerPixel(0)
                                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                    ClassResolver.methodCache.put(-1785160813, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            array[i] = value
                            continue
                        }
                        val c = s[i]
                        val value = try {
                            val args = arrayOf<Any?>(c.code)
                            var method = ClassResolver.methodCache.get(-1785160813)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                method = (ClassResolver.resolveClass(
                                    (42840 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                                    12598 - Color.green(0),
                                    35 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                ClassResolver.methodCache.put(-1785160813, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        array[i] = value
                        i++
                    }
                    s = array
                }
                // Copies table[start, start + length). For example, start 3 and length 4 copy
                // indices 3 to 6. A range past the table's end throws IndexOutOfBoundsException.
                var cs = CharArray(length)
                System.arraycopy(s, start, cs, 0, length)
                if (bytes != null) {
                    val mixed = CharArray(length)
                    state.index = 0
                    var previous = '\u0000'
                    while (state.index < length) {
                        if (bytes[state.index] == 1.toByte()) {
                            sequenceB = (sequenceA + 75) % 128
                            val position = state.index
                            val current = cs[state.index]
                            val value = try {
                                val args = arrayOf<Any?>(current.code, previous.code)
                                var method = ClassResolver.methodCache.get(-1251750985)
                                if (method == null) {
                                    val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    method = (ClassResolver.resolveClass(
                                        KeyEvent.getDeadChar(0, 0).toChar(),
                                        33017 - (ViewConfiguration.getScrollBarSize() shr 8),
                                        (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 15
                                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    ClassResolver.methodCache.put(-1251750985, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mixed[position] = value
                        } else {
                            val position = state.index
                            val current = cs[state.index]
                            val value = try {
                                val args = arrayOf<Any?>(current.code, previous.code)
                                var method = ClassResolver.methodCache.get(-1517928021)
                                if (method == null) {
                                    method = (ClassResolver.resolveClass(
                                        Color.red(0).toChar(),
                                        (ViewConfiguration.getEdgeSlop() shr 16) + 6523,
                                        (ViewConfiguration.getPressedStateDuration() shr 16) + 54
                                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    ClassResolver.methodCache.put(-1517928021, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mixed[position] = value
                        }
                        // The chain carries the mixed result, not the input character, into the
                        // next step.
                        previous = mixed[state.index]
                        // As in decodeChars, this call is what moves state.index, so the loop
                        // relies on it to finish.
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = ClassResolver.methodCache.get(2099748650)
                            if (method == null) {
                                method = (ClassResolver.resolveClass(
                                    Color.blue(0).toChar(),
                                    Color.green(0) + 12720,
                                    22 - (android.os.Process.myTid() shr 22)
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                ClassResolver.methodCache.put(2099748650, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    cs = mixed
                }
                // Rotates left by key places. For length 5 and key 2, abcde is copied so that
                // positions 2..4 move to the front and 0..1 to the end, giving cdeab. The key must
                // not exceed the length.
                if (key > 0) {
                    sequenceA = (sequenceB + 7) % 128
                    val array2 = CharArray(length)
                    System.arraycopy(cs, 0, array2, 0, length)
                    System.arraycopy(
                        array2,
                        0,
                        cs,
                        length - key,
                        key
                    )
                    System.arraycopy(
                        array2,
                        key,
                        cs,
                        0,
                        length - key
                    )
                    sequenceB = (sequenceA + 21) % 128
                }
                // Reversal runs after rotation, so swapping these stages would produce a different
                // string from the same input.
                if (content) {
                    sequenceB = (sequenceA + 9) % 128
                    val array3 = CharArray(length)
                    var next = 0
                    while (true) {
                        state.index = next
                        if (state.index >= length) {
                            break
                        }
                        val step = sequenceB + 107
                        sequenceA = step % 128
                        if (step % 2 != 0) {
                            // The unsigned shift halves index + length, which picks a slot at or
                            // past the middle; this branch does not move the index forward.
                            array3[state.index] = cs[(state.index + length) ushr 1]
                            next = state.index
                            continue
                        }
                        // On the even path, output i takes input length - i - 1. For length 4 the
                        // order becomes cs[3], cs[2], cs[1], cs[0].
                        array3[state.index] = cs[length - state.index - 1]
                        next = state.index + 1
                    }
                    cs = array3
                }
                if (text > 0) {
                    var next = 0
                    while (true) {
                        state.index = next
                        if (state.index >= length) {
                            break
                        }
                        // Subtracts the shift from every code. For example, 100 with a shift of 3
                        // gives 97. Codes below the shift wrap around through toChar.
                        cs[state.index] = (cs[state.index].code - params[2]).toChar()
                        next = state.index + 1
                    }
                }
                result[0] = String(cs)
            } catch (th2: Throwable) {
                throw rethrow(th2)
            }
        }

        /**
         * Declared as returning Nothing, so callers can write throw rethrow(e) and the compiler
         * sees no fall-through; the throwable passes through unwrapped.
         */
        private fun rethrow(throwable: Throwable): Nothing {
            throw throwable
        }
    }

}
