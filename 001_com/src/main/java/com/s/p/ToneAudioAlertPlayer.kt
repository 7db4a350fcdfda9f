/*
 * Plays one of two tone clips for an AudioAlertType. Both clips are generated once per player
 * instance, and play only selects one of them and starts a new AudioTrack. The selection first
 * gets an Int for the type by reflectively calling an AudioAlertType method whose name comes from
 * the companion's decodeString. It then reads slots, a table that AlertTypeIndex fills when first
 * accessed, using a second decodeString with its own keys. The companion and the nested object
 * each set their key state in an init block before any decoding, and reflective Method lookups are
 * stored in ClassResolver.cache under fixed Int keys so later calls reuse them.
 */
package com.s.p

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.s.b.ClassResolver
import com.s.m.BlockState
import com.s.m.CipherState
import com.stripe.hardware.status.AudioAlertType
import java.lang.reflect.Method
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Singleton
class ToneAudioAlertPlayer @Inject constructor(
    generator: ToneGenerator,
) : AudioAlertPlayer {

    /**
     * Built once in the constructor, so every play reuses the same bytes; the double beep below
     * joins three 200 ms pieces through AudioClip.plus, giving 600 ms, and construction fails if
     * their formats differ.
     */
    private val singleBeep: AudioClip =
        generator.generate(500.toDuration(DurationUnit.MILLISECONDS), 1500.0, 1.0f)

    // Two tones separated by a silent gap
    private val doubleBeep: AudioClip =
        generator.generate(200.toDuration(DurationUnit.MILLISECONDS), 750.0, 1.0f) +
            generator.generate(200.toDuration(DurationUnit.MILLISECONDS), 0.0, 0.0f) +
            generator.generate(200.toDuration(DurationUnit.MILLISECONDS), 750.0, 1.0f)

    /**
     * The reflective call yields an index into slots, and the value stored there picks the clip: 1
     * for the single beep, 2 for the double. A type whose slot was never filled reads 0 and falls
     * into the else branch, which throws.
     */
    override fun play(type: AudioAlertType) {
        val slots = AlertTypeIndex.slots
        val slotIndex: Int
        try {
            // Both decode parameters are computed from runtime values, so the decoded name depends
            // on them as well as on the companion's cipher state.
            val length = (ViewConfiguration.getScrollBarSize() shr 8) + 7
            // compareTo returns -1, 0 or 1, so shift is 46, 47 or 48 before the byte conversion.
            val shift = (SystemClock.uptimeMillis().compareTo(0L) + 47).toByte()
            // decodeString returns Unit and writes its string into slot 0 of this one-element
            // array.
            val result = arrayOfNulls<Any>(1)
            decodeString(length, "", shift, result)
            // The method is looked up with no parameter types and invoked on type; if it returns
            // anything other than an Int, the cast throws ClassCastException.
            slotIndex = AudioAlertType::class.java.getMethod(result[0] as String).invoke(type) as Int
        } catch (e: Throwable) {
            // Reflection wraps exceptions thrown by the invoked method in
            // InvocationTargetException, so the cause is rethrown to expose the original error; a
            // throwable with no cause is rethrown as it is.
            throw e.cause ?: e
        }
        // A slotIndex outside 0 until slots.size throws ArrayIndexOutOfBoundsException before the
        // when is evaluated.
        val clip = when (slots[slotIndex]) {
            1 -> singleBeep
            2 -> doubleBeep
            else -> throw NoWhenBranchMatchedException()
        }
        // Each call builds a separate static track, so overlapping alerts do not share a buffer or
        // playback position.
        clip.toAudioTrack().play()
    }

    companion object {
        /**
         * The companion's decodeString reads cipherTable and cipherKey but never writes them; only
         * initCipher assigns them.
         */
        private var cipherTable: CharArray? = null
        private var cipherKey: Char = '\u0000'

        /**
         * Property initializers and init blocks run in declaration order, so the defaults above
         * are assigned first and initCipher then overwrites them. Moving this block above the two
         * declarations would make the defaults reset the values initCipher sets.
         */
        init {
            initCipher()
        }

        private val TAG = ToneAudioAlertPlayer::class.simpleName

        // Decodes an obfuscated string with a pair-substitution table and writes it to result[0]
        private fun decodeString(length: Int, source: String, shift: Byte, result: Array<Any?>) {
            // The first length chars of source are read as ciphertext, so source must hold at
            // least length chars.
            val chars = source.toCharArray()
            val state = CipherState()
            var table = cipherTable
            // Each table entry is mapped through a reflectively resolved static (Int) -> Char
            // method into a fresh array, so the shared cipherTable is left unchanged between
            // calls.
            if (table != null) {
                val substituted = CharArray(table.size)
                for (i in table.indices) {
                    val entry = table[i]
                    val mapped: Char
                    try {
                        // This cache key is also used for the key lookup below, so whichever
                        // lookup runs first stores the Method and the other reuses it.
                        var method = ClassResolver.cache[888255834]
                        if (method == null) {
                            val classChar = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = (ClassResolver.resolve(
                                classChar,
                                zoomControlsTimeout.compareTo(0L) + 12349,
                                34 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ClassResolver.cache[888255834] = method
                        }
                        mapped = (method as Method).invoke(null, entry.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    substituted[i] = mapped
                }
                table = substituted
            }

            val key: Char
            try {
                var method = ClassResolver.cache[888255834]
                if (method == null) {
                    val classChar = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    method = (ClassResolver.resolve(
                        classChar,
                        12350 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        35 - elapsedCpuTime.compareTo(0L),
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ClassResolver.cache[888255834] = method
                }
                // The mapped key's code is the table row width, and a cell's index is row * width
                // + column; with width 5, row 2, column 3 gives 13.
                key = (method as Method).invoke(null, cipherKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // With an odd length the last char has no partner, so it is only shifted. For example,
            // with length 7, evenLength is 6 and output[6] = chars[6] - shift.
            val output = CharArray(length)
            val evenLength: Int
            if (length % 2 != 0) {
                evenLength = length - 1
                output[evenLength] = (chars[evenLength].code - shift).toChar()
            } else {
                evenLength = length
            }

            if (evenLength > 1) {
                state.index = 0
                // Chars are processed in pairs at state.index and state.index + 1, and the index
                // advances by 2 after each pair.
                while (state.index < evenLength) {
                    state.first = chars[state.index]
                    state.second = chars[state.index + 1]
                    // A pair of equal chars is only shifted back by shift, with no table lookup.
                    if (state.first == state.second) {
                        output[state.index] = (state.first.code - shift).toChar()
                        output[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        val pairColumn: Int
                        try {
                            val args = arrayOf<Any?>(
                                state, state, key.code, state, state, key.code, state,
                                state, key.code, state, state, key.code, state,
                            )
                            // The returned column is compared with state.secondColumn to choose
                            // among three cases: same column, same row, or neither.
                            var method = ClassResolver.cache[892925896]
                            if (method == null) {
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val classChar = (64977 - currentThreadTimeMillis.compareTo(-1L)).toChar()
                                val classIndex = 31826 - (KeyEvent.getMaxKeyCode() shr 16)
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                method = (ClassResolver.resolve(
                                    classChar,
                                    classIndex,
                                    elapsedRealtimeNanos.compareTo(0L) + 17,
                                ) as Class<*>).getMethod(
                                    "",
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java,
                                )
                                ClassResolver.cache[892925896] = method
                            }
                            pairColumn = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        // In the same-column case, the first index comes from another reflective
                        // call and the second is computed as secondRow * width + secondColumn.
                        if (pairColumn == state.secondColumn) {
                            val firstIndex: Int
                            try {
                                val args = arrayOf<Any?>(
                                    state, state, key.code, key.code, state, state,
                                    key.code, key.code, state, key.code, state,
                                )
                                var method = ClassResolver.cache[1296481917]
                                if (method == null) {
                                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                    method = (ClassResolver.resolve(
                                        packedPositionForGroup.compareTo(0L).toChar(),
                                        7950 - TextUtils.indexOf("", "", 0, 0),
                                        17 - ImageFormat.getBitsPerPixel(0),
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                    )
                                    ClassResolver.cache[1296481917] = method
                                }
                                firstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            output[state.index] = table!![firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: shift both columns one step with wrap-around
                            state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                            state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                            val firstIndex = state.firstRow * key.code + state.firstColumn
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            output[state.index] = table!![firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        } else {
                            // Rectangle: swap the columns
                            val firstIndex = state.firstRow * key.code + state.secondColumn
                            val secondIndex = state.secondRow * key.code + state.firstColumn
                            output[state.index] = table!![firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }

            // As the last step, every output char, including an odd tail char, is XORed with the
            // same 16-bit constant.
            for (i in 0 until length) {
                output[i] = (output[i].code xor 0x359a).toChar()
            }
            result[0] = String(output)
        }

        /**
         * Called from the companion init; it is internal, so calling it again just reassigns the
         * same table and key.
         */
        internal fun initCipher() {
            cipherTable = charArrayOf()
            cipherKey = '\u4152'
        }
    }

    // Maps each alert type to its clip slot (1 = single beep, 2 = double beep)
    private object AlertTypeIndex {
        /**
         * key0 and key2 are mixed into the per-round sums, while key1 and key3 are passed to the
         * reflective step. initKeys must set all four before decodeString runs.
         */
        private var key0: Char = '\u0000'
        private var key1: Char = '\u0000'
        private var key2: Char = '\u0000'
        private var key3: Char = '\u0000'
        val slots: IntArray

        /**
         * slots is filled exactly once, when this object is first accessed. An exception other
         * than NoSuchFieldError makes that initialization fail, and the object cannot be used
         * afterwards.
         */
        init {
            initKeys()
            // Sized to the number of enum constants, so every type has an entry; types assigned
            // below get 1 or 2, and all others stay 0.
            val table = IntArray(AudioAlertType.values().size)
            try {
                val type = AudioAlertType.SUCCESS
                val slotIndex: Int
                try {
                    val length = PointF.length(0.0f, 0.0f)
                    // PointF.length(0, 0) is 0, so its sign is 0 and size is 7.
                    val size = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 7
                    val result = arrayOfNulls<Any>(1)
                    decodeString("", size, result)
                    slotIndex = AudioAlertType::class.java.getMethod(result[0] as String).invoke(type) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // SUCCESS gets slot value 1, which play maps to the single beep.
                table[slotIndex] = 1
            } catch (e: NoSuchFieldError) {
                // Constant missing at runtime: leave its slot unset
            }
            try {
                val type = AudioAlertType.ALERT
                val slotIndex: Int
                try {
                    // indexOf returns -1 when the char is not found, which makes size 7.
                    val size = 6 - TextUtils.indexOf("", '0', 0)
                    val result = arrayOfNulls<Any>(1)
                    decodeString("", size, result)
                    slotIndex = AudioAlertType::class.java.getMethod(result[0] as String).invoke(type) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // ALERT gets slot value 2, which play maps to the double beep.
                table[slotIndex] = 2
            } catch (e: NoSuchFieldError) {
                // Constant missing at runtime: leave its slot unset
            }
            slots = table
        }

        // Decodes an obfuscated string in 16-round two-char blocks and writes it to result[0]
        private fun decodeString(source: String, length: Int, result: Array<Any?>) {
            // Input is read in two-char blocks, so an odd-length source makes chars[state.index +
            // 1] go out of range on the last block.
            val chars = source.toCharArray()
            val state = BlockState()
            val output = CharArray(chars.size)
            state.index = 0
            val block = CharArray(2)
            // Only the reflective call at the end of the block changes state.index, so the loop
            // ends only once that call advances the index past chars.size.
            while (state.index < chars.size) {
                block[0] = chars[state.index]
                block[1] = chars[state.index + 1]
                // sum is an Int that drops by 40503 in each of the 16 rounds, ending at 58224 -
                // 16*40503 = -589824, which is well within Int range.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The key term is key0 XORed with the 64-bit constant, cut to an Int and then
                    // to a Char, so only its low 16 bits are used. That term is added to left
                    // shifted left by 4, and the result is XORed with left + sum.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (key0.code.toLong() xor 0xcb6313a17c3e7005UL.toLong()).toInt().toChar().code)
                    val leftShifted = left.code ushr 5
                    val newRight: Char
                    try {
                        val args = arrayOf<Any?>(right.code, leftMix, leftShifted, key1.code)
                        var method = ClassResolver.cache[881222593]
                        if (method == null) {
                            method = (ClassResolver.resolve(
                                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 32087).toChar(),
                                ExpandableListView.getPackedPositionChild(0L) + 28140,
                                View.combineMeasuredStates(0, 0) + 22,
                            ) as Class<*>).getMethod(
                                "",
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            )
                            ClassResolver.cache[881222593] = method
                        }
                        newRight = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new right char is stored before the second half runs, so rightMix below
                    // is built from the updated value and not from the original.
                    block[1] = newRight

                    val currentLeft = block[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (key2.code.toLong() xor 0xcb6313a17c3e7005UL.toLong()).toInt().toChar().code)
                    val rightShifted = newRight.code ushr 5
                    val newLeft: Char
                    try {
                        val args = arrayOf<Any?>(currentLeft.code, rightMix, rightShifted, key3.code)
                        // This is the same cache key as the first half, so after one lookup both
                        // halves call the same Method.
                        var method = ClassResolver.cache[881222593]
                        if (method == null) {
                            val classChar = (32087 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                            val minVolume = AudioTrack.getMinVolume()
                            method = (ClassResolver.resolve(
                                classChar,
                                28139 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                View.MeasureSpec.getSize(0) + 22,
                            ) as Class<*>).getMethod(
                                "",
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            )
                            ClassResolver.cache[881222593] = method
                        }
                        newLeft = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // sum changes only after both halves have run, so both halves of a round use
                    // the same sum.
                    sum -= 40503
                    round++
                }
                // Each block is written back to the positions it was read from, so output keeps
                // the length of the input.
                output[state.index] = block[0]
                output[state.index + 1] = block[1]
                // Advances the block position
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ClassResolver.cache[1110949432]
                    if (method == null) {
                        method = (ClassResolver.resolve(
                            (22837 - AndroidCharacter.getMirror('0').code).toChar(),
                            Drawable.resolveOpacity(0, 0) + 2833,
                            Color.argb(0, 0, 0, 0) + 19,
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ClassResolver.cache[1110949432] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The output is cut to its first length chars; a length larger than output.size throws
            // IndexOutOfBoundsException.
            result[0] = String(output, 0, length)
        }

        /**
         * Called first in the init block, so all four keys are set before either decodeString call
         * reads them.
         */
        internal fun initKeys() {
            key2 = '\u21d4'
            key3 = '\u86cc'
            key0 = '\uee64'
            key1 = '\u80f8'
        }
    }
}
