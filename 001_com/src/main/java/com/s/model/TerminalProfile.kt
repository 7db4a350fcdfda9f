/*
 * Holds one terminal profile as read from JSON, together with the defaults and text used for its
 * name, type, reader init data and printed form. Defaults for name and type, and every label
 * printed by toString, come from two decoders in the companion object. These decoders read static
 * tables, remove a fixed mask and key, and call helper methods that are resolved by reflection and
 * cached in ClassResolver.methodCache under fixed integer ids. equals, hashCode and toString are
 * written by hand over all nine properties. They and the decoders also step shared static
 * counters, and those counters hold no profile data.
 */
package com.s.model

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import com.s.decoding.CharDecodeState
import com.s.decoding.DecodeState
import com.s.runtime.ClassResolver
import java.lang.reflect.Method

data class TerminalProfile(
    @SerializedName("name") private val name: String = defaultName(),
    @SerializedName("type") private val type: String = defaultType(),
    @SerializedName("initReaderData") private val initReaderData: String = defaultInitReaderData(),
    @SerializedName("transactionData") private val transactionData: List<TransactionData>,
    @SerializedName("contactProfile") private val contactProfile: String? = null,
    @SerializedName("contactlessMCProfile") private val contactlessMCProfile: String? = null,
    @SerializedName("contactlessMSProfile") private val contactlessMSProfile: String? = null,
    @SerializedName("basedOn") private val basedOn: String? = null,
    @SerializedName("terminalTags") private val terminalTags: List<String>? = null
) {

    /**
     * All decoder state is static and shared by every instance and every call. The counters and
     * the reused method cache are changed in place with no locking.
     */
    companion object {
        /**
         * The mask is XOR'd with keyOffset, keyBase and each table entry before use. The toInt,
         * toShort or toByte call that follows keeps only the low 32, 16 or 8 bits of that result.
         */
        private const val KEY_MASK = 0x610d72c4744a5a1eL

        private var methodNameKey: ByteArray? = null
        private var methodNameSeed: Int = 0
        private var shortTable: ShortArray? = null
        /**
         * Each update to these counters has the form sum % 128, which keeps them in 0..127 while
         * the sums stay non-negative. Their parity selects a few branches, but they never feed a
         * decoded character.
         */
        private var branchCounter: Int = 0
        private var branchSeed: Int = 1
        private var objectCounter: Int = 0
        private var objectSeed: Int = 1
        /**
         * keyOffset and keyBase are stored in masked form. decodeString recovers the values it
         * adds to indexes and counts through (value.toLong() xor KEY_MASK).toInt(), except where
         * keyOffset is passed raw to the reflected index helper.
         */
        private var keyOffset: Int = -1416511551
        private var keyBase: Int = 1951029799
        private var appendKey: Int = -1726856624
        /**
         * decodeString reads byteTable when it is non-null and falls back to shortTable otherwise.
         * charTable is read only by decodeChars.
         */
        private var byteTable: ByteArray? = byteArrayOf()
        private var charTable: CharArray? = charArrayOf()
        private var charKey: Int = -1733604929
        /**
         * These flags choose the input source in decodeChars. Bytes are checked first, then chars,
         * and the int array is used only when both flags are false.
         */
        private var decodeFromChars: Boolean = true
        private var decodeFromBytes: Boolean = true

        /**
         * Kotlin runs the property initializers above before this block, because they appear
         * earlier in declaration order. That is why initKeys overwrites methodNameKey and
         * methodNameSeed last.
         */
        init { initKeys() }

        private fun initKeys() {
            methodNameKey = byteArrayOf()
            methodNameSeed = 129
        }

        /**
         * This supplies the default for name. decodeString always writes out[0] before it returns,
         * so the cast on the result never sees null, and intern makes equal defaults share one
         * String instance.
         */
        private fun defaultName(): String {
            val out = arrayOfNulls<Any>(1)
            decodeString(
                539236896 - KeyEvent.getModifierMetaStateMask().toByte(),
                TextUtils.indexOf("", "") + 312993794,
                (ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } - 1).toShort(),
                View.resolveSizeAndState(0, 0, 0).toByte(),
                -58 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                out
            )
            return (out[0] as String).intern()
        }

        /**
         * Only the byteInput argument is given. With decodeFromBytes set, the byte branch of
         * decodeChars builds this default for type.
         */
        private fun defaultType(): String {
            val out = arrayOfNulls<Any>(1)
            decodeChars((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 127, null, null, "", out)
            return (out[0] as String).intern()
        }

        // Looks up the shared reader settings through the resolved "Connect" accessor.
        private fun defaultInitReaderData(): String {
            // The reflected no-argument "Connect" method is invoked on the ReaderSettings
            // companion instance, and its result is cast to ReaderSettings.
            val receiver: Any = ReaderSettings.Companion
            val settings = try {
                // Methods are looked up by a fixed id first. Class resolution and getMethod run
                // only on a cache miss, and the method found is stored under the same id for later
                // calls.
                var method = ClassResolver.methodCache.get(-596698287)
                if (method == null) {
                    method = (ClassResolver.resolve(
                        (8119 - (Process.myTid() shr 22)).toChar(),
                        TextUtils.indexOf("", '0', 0, 0) + 12842,
                        24 - View.MeasureSpec.getSize(0)
                    ) as Class<*>).getMethod("Connect")
                    ClassResolver.methodCache.put(-596698287, method)
                }
                (method as Method).invoke(receiver) as ReaderSettings
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException.
                // Rethrowing the cause lets the caller see the original exception, and other
                // failures such as a missing method are rethrown unchanged.
                throw e.cause ?: e
            }
            // The default initReaderData is whatever the resolved ReaderSettings instance returns
            // from initReaderData().
            return settings.initReaderData()
        }

        // Decodes a string from the character table, reading indexes from one of the given inputs.
        private fun decodeChars(offset: Int, charInput: String?, intInput: IntArray?, byteInput: String?, out: Array<Any?>) {
            // A string given as byteInput is turned into ISO-8859-1 bytes. That charset maps each
            // char up to 0xFF to exactly one byte, so the byte count equals the string length.
            var encoded: Any? = byteInput
            if (byteInput != null) {
                val step = branchSeed + 123
                branchCounter = step % 128
                if (step % 2 != 0) {
                    byteInput.toByteArray(Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                encoded = byteInput.toByteArray(Charsets.ISO_8859_1)
            }
            val bytes = encoded as ByteArray?
            val chars = charInput?.toCharArray()
            // The same CharDecodeState object is passed twice to the reflected step helper in each
            // loop below. The loop indexes are read from its position and length fields.
            val state = CharDecodeState()
            var table = charTable
            // Each table character is passed through a reflected int-to-char helper into a fresh
            // array. The mapped copy is used for this call only and is never written back to
            // charTable.
            if (table != null) {
                val step = branchSeed + 101
                branchCounter = step % 128
                val length: Int
                val converted: CharArray
                if (step % 2 != 0) {
                    length = table.size
                    converted = CharArray(length)
                } else {
                    length = table.size
                    converted = CharArray(length)
                }
                for (position in 0 until length) {
                    val c = table[position]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = ClassResolver.methodCache.get(1624268690)
                        if (method == null) {
                            method = (ClassResolver.resolve(
                                KeyEvent.keyCodeFromString("").toChar(),
                                Gravity.getAbsoluteGravity(0, 0) + 27623,
                                TextUtils.lastIndexOf("", '0') + 24
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(1624268690, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[position] = charValue
                }
                table = converted
            }
            // charKey goes through a reflected int-to-int helper to give charOffset. charOffset is
            // then subtracted from the code of every character taken from the table.
            val key = charKey
            val charOffset = try {
                val args = arrayOf<Any?>(key)
                var method = ClassResolver.methodCache.get(-904359975)
                if (method == null) {
                    method = (ClassResolver.resolve(
                        View.MeasureSpec.getSize(0).toChar(),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 28589,
                        24 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ClassResolver.methodCache.put(-904359975, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The byte branch writes the output in reverse input order, so decoded[p] comes from
            // bytes[length - 1 - p]. With three bytes, position 0 reads bytes[2] and position 2
            // reads bytes[0]. Each signed byte plus offset is the index into the table.
            if (decodeFromBytes) {
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.position = 0
                val step = branchSeed + 61
                branchCounter = step % 128
                // The loop body has no increment of its own. It advances only if the reflected
                // step helper changes state.position.
                while (state.position < state.length) {
                    val loopStep = branchCounter + 39
                    branchSeed = loopStep % 128
                    decoded[state.position] =
                        (table!![bytes[state.length - 1 - state.position] + offset].code - charOffset).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ClassResolver.methodCache.get(290302301)
                        if (method == null) {
                            val c = Color.green(0).toChar()
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = (ClassResolver.resolve(
                                c,
                                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 12140,
                                39 - Color.argb(0, 0, 0, 0)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ClassResolver.methodCache.put(290302301, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // The char branch reverses the input in the same way. It subtracts offset from each
            // char code to get the table index, and also relies on the reflected step helper to
            // advance.
            if (decodeFromChars) {
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.position = 0
                while (state.position < state.length) {
                    decoded[state.position] =
                        (table!![chars[state.length - 1 - state.position].code - offset].code - charOffset).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ClassResolver.methodCache.get(290302301)
                        if (method == null) {
                            method = (ClassResolver.resolve(
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                12139 - View.resolveSize(0, 0),
                                39 - TextUtils.getOffsetBefore("", 0)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ClassResolver.methodCache.put(290302301, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // The int-array branch is used when both flags are false. It reverses and indexes like
            // the others with offset subtracted, and it advances state.position itself.
            state.length = intInput!!.size
            val decoded = CharArray(state.length)
            state.position = 0
            while (state.position < state.length) {
                val step = branchSeed + 89
                branchCounter = step % 128
                decoded[state.position] =
                    (table!![intInput[state.length - 1 - state.position] - offset].code - charOffset).toChar()
                state.position++
            }
            out[0] = String(decoded)
        }

        // Decodes a string from the byte or short table, each character chained to the previous one.
        private fun decodeString(offset: Int, appendSeed: Int, shift: Short, xorMask: Byte, lengthSeed: Int, out: Array<Any?>) {
            // DecodeState holds the running index, counter and previous/current characters. The
            // reflected append helper and the loop below both read and write it.
            val state = DecodeState()
            val builder = StringBuilder()
            val base = keyBase
            // The first character count comes from a reflected two-int helper fed lengthSeed and
            // the current keyBase.
            var charCount = try {
                val args = arrayOf<Any?>(lengthSeed, base)
                var method = ClassResolver.methodCache.get(1713011831)
                if (method == null) {
                    method = (ClassResolver.resolve(
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 28588,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 24
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ClassResolver.methodCache.put(1713011831, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The condition on the next line is true exactly when charCount is -1. In that case
            // the count is recomputed from byteTable, or from shortTable when byteTable is null.
            val lookupFailed = if (charCount == -1) 1 else 0
            if ((lookupFailed xor 1) != 1) {
                // Each byte is passed through a reflected int-to-byte helper. That helper's name
                // is not stored; decodeMethodName builds it from methodNameKey. The mapped array
                // only decides which table supplies the count, and byteTable itself is read below.
                var bytes = byteTable
                if (bytes != null) {
                    val length = bytes.size
                    val converted = ByteArray(length)
                    for (position in 0 until length) {
                        val value = bytes[position]
                        val byteValue = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = ClassResolver.methodCache.get(1225168822)
                            if (method == null) {
                                val c = ClassResolver.resolve(
                                    (-16741247 - Color.rgb(0, 0, 0)).toChar(),
                                    Process.getGidForName("") + 1787,
                                    16 - Drawable.resolveOpacity(0, 0)
                                ) as Class<*>
                                // The same value, methodNameKey[0] - 1, is used as the start, the
                                // length and the seed for decodeMethodName.
                                val start = (methodNameKey!![0] - 1).toByte()
                                val nameLength = start
                                val names = arrayOfNulls<Any>(1)
                                decodeMethodName(start, nameLength, nameLength.toShort(), names)
                                method = c.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                ClassResolver.methodCache.put(1225168822, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[position] = byteValue
                    }
                    bytes = converted
                }
                if (bytes != null) {
                    val step = branchCounter + 11
                    branchSeed = step % 128
                    val table = byteTable
                    val tableOffset = keyOffset
                    // The table index comes from the reflected two-int helper, applied to offset
                    // and the raw keyOffset. It is the same helper and cache id used for the first
                    // count.
                    val index = try {
                        val args = arrayOf<Any?>(offset, tableOffset)
                        var method = ClassResolver.methodCache.get(1713011831)
                        if (method == null) {
                            method = (ClassResolver.resolve(
                                (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                28588 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                TextUtils.lastIndexOf("", '0') + 25
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(1713011831, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The recomputed count is the low byte of the unmasked table entry plus the
                    // unmasked keyBase, truncated to a byte again. That keeps it within -128..127.
                    charCount = ((table!![index].toLong() xor KEY_MASK).toInt().toByte() +
                            (keyBase.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                } else {
                    // Without a byte table, the count comes from shortTable at offset plus the
                    // unmasked keyOffset. The same unmask-and-add is truncated to 16 bits.
                    charCount = ((shortTable!![offset + (keyOffset.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK)
                        .toInt().toShort() + (keyBase.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                }
            }
            // A count of zero or below skips all appending, and the output is then the empty
            // builder.
            if (charCount > 0) {
                // Reading starts at the top of the range and moves downward. The loop below
                // decrements state.index once per character after the first, so it reads charCount
                // - 1 entries. With charCount 4 it runs for counts 1, 2 and 3.
                val start = offset + charCount - 2 + (keyOffset.toLong() xor KEY_MASK).toInt()
                // The start is shifted by one only when the count was recomputed and the counter
                // step is odd. Otherwise it stays where it is.
                val adjustment = if (lookupFailed != 0) {
                    val step = branchCounter + 27
                    branchSeed = step % 128
                    if (step % 2 != 0) 1 else 0
                } else {
                    0
                }
                state.index = start + adjustment
                val key = appendKey
                // The reflected helper receives the state, appendSeed, appendKey and the builder,
                // and it returns the builder. The first character of the result is then taken from
                // state.current as that call leaves it.
                val appended = try {
                    val args = arrayOf<Any?>(state, appendSeed, key, builder)
                    var method = ClassResolver.methodCache.get(1518563399)
                    if (method == null) {
                        method = (ClassResolver.resolve(
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            22739 - TextUtils.indexOf("", '0'),
                            18 - TextUtils.indexOf("", "")
                        ) as Class<*>).getMethod(
                            "", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                        )
                        ClassResolver.methodCache.put(1518563399, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                // Every later character is chained to the one before it, as previous + ((entry +
                // shift) xor xorMask). For example, previous 'A' (65) with an unmasked entry of 3,
                // shift 0 and mask 0 gives 68, which is 'D'. An error in one entry therefore
                // shifts every character after it.
                state.previous = state.current
                // The unmasked copy built here only sets useBytes. The loop reads byteTable
                // directly and removes the mask from each entry itself.
                var bytes = byteTable
                if (bytes != null) {
                    val step = branchCounter + 107
                    branchSeed = step % 128
                    val converted: ByteArray
                    val length: Int
                    if (step % 2 == 0) {
                        length = bytes.size
                        converted = ByteArray(length)
                    } else {
                        length = bytes.size
                        converted = ByteArray(length)
                    }
                    for (position in 0 until length) {
                        converted[position] = (bytes[position].toLong() xor KEY_MASK).toInt().toByte()
                    }
                    bytes = converted
                }
                val useBytes = if (bytes != null) 1 else 0
                state.count = 1
                val step = branchSeed + 19
                branchCounter = step % 128
                // Each pass truncates entry + shift to the table's width before the XOR, so byte
                // tables stay in 8 bits and short tables in 16 bits. The result is then added to
                // the previous char code.
                while (state.count < charCount) {
                    if (useBytes != 0) {
                        val value = (byteTable!![state.index--].toLong() xor KEY_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorMask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor KEY_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor xorMask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // out[0] is set on every path that returns normally, empty count included.
            out[0] = builder.toString()
        }

        // Builds a reflective method name from the key bytes.
        private fun decodeMethodName(start: Byte, length: Byte, value: Short, out: Array<Any?>) {
            // The first output byte is value * 4 + 112 truncated to a byte. Each later byte
            // subtracts the next key byte from the running value, starting at key index start * 4
            // + 4.
            var current = value * 4 + 112
            // The array size is 1 - 2 * length, so it is positive only when length is 0 or below.
            // A length of -2 gives five bytes, and any positive length makes the ByteArray
            // constructor throw NegativeArraySizeException.
            val size = 1 - length * 2
            var index = start * 4 + 4
            val key = methodNameKey
            val result = ByteArray(size)
            var position: Int
            if (key == null) {
                current = -current + size
                index++
                position = 0
            } else {
                position = 0
            }
            // Each byte is written before the size check, so a size of 1 yields a one-character
            // name and reads no key bytes.
            while (true) {
                val next = position + 1
                result[position] = current.toByte()
                if (next == size) {
                    // This String(bytes, hibyte) constructor makes each char from one byte with a
                    // zero high byte, so byte values 0..255 become chars U+0000..U+00FF.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                current = -key!![index] + current
                index++
                position = next
            }
        }
    }

    /**
     * Compares the same nine properties that hashCode combines, which keeps equal profiles at
     * equal hash codes for every path except a null contactlessMSProfile. The counter updates in
     * the early returns never change the Boolean result.
     */
    override fun equals(that: Any?): Boolean {
        if (this === that) {
            val step = objectSeed + 33
            objectCounter = step % 128
            return true
        }
        if (that !is TerminalProfile) {
            val step = objectCounter + 9
            objectSeed = step % 128
            return false
        }
        val profile = that
        if (name != profile.name) {
            val step = objectCounter + 19
            objectSeed = step % 128
            return false
        }
        if (type != profile.type) return false
        if (initReaderData != profile.initReaderData) {
            val step = objectCounter + 39
            objectSeed = step % 128
            return false
        }
        // List equality compares the elements in order using TransactionData.equals, so two lists
        // with the same items in a different order are unequal.
        if (transactionData != profile.transactionData) return false
        if (contactProfile != profile.contactProfile) return false
        if (contactlessMCProfile != profile.contactlessMCProfile) return false
        if (contactlessMSProfile != profile.contactlessMSProfile) return false
        if (basedOn != profile.basedOn) {
            val step = objectSeed + 79
            objectCounter = step % 128
            return false
        }
        return terminalTags == profile.terminalTags
    }

    /**
     * Uses the usual 31-multiplier chain in declaration order. contactProfile,
     * contactlessMCProfile, basedOn and terminalTags each add 0 when null.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + initReaderData.hashCode()
        // The list hash depends on element order and on TransactionData.hashCode, so reordering
        // transactions changes the profile's hash.
        result = 31 * result + transactionData.hashCode()
        result = 31 * result + (contactProfile?.hashCode() ?: 0)
        val mcProfile = contactlessMCProfile
        result = 31 * result + if (mcProfile == null) {
            val step = objectCounter + 119
            objectSeed = step % 128
            0
        } else {
            mcProfile.hashCode()
        }
        val msProfile = contactlessMSProfile
        result = 31 * result + if (msProfile == null) {
            val step = objectCounter + 11
            objectSeed = step % 128
            if (step % 2 == 0) 1 else 0
        } else {
            msProfile.hashCode()
        }
        result = 31 * result + (basedOn?.hashCode() ?: 0)
        result = 31 * result + (terminalTags?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // 303 is only the starting capacity, and the builder grows if the decoded labels and field
        // values are longer.
        val builder = StringBuilder(303)
        // A fresh one-slot array is handed to each decoder call. Each label is decoded and
        // interned just before its property is appended.
        var segment = arrayOfNulls<Any>(1)
        decodeString(
            539236907 - KeyEvent.keyCodeFromString(""),
            312993795 - ExpandableListView.getPackedPositionChild(0L),
            View.MeasureSpec.getSize(0).toShort(),
            (ViewConfiguration.getFadingEdgeLength() shr 16).toByte(),
            (ViewConfiguration.getWindowTouchSlop() shr 8) - 58,
            segment
        )
        builder.append((segment[0] as String).intern()).append(name)
        segment = arrayOfNulls(1)
        decodeChars(126 - TextUtils.indexOf("", '0', 0), null, null, "", segment)
        builder.append((segment[0] as String).intern()).append(type)
        segment = arrayOfNulls(1)
        decodeChars(TextUtils.indexOf("", '0') + 128, null, null, "", segment)
        builder.append((segment[0] as String).intern()).append(initReaderData)
        segment = arrayOfNulls(1)
        decodeString(
            TextUtils.indexOf("", '0') + 539236928,
            312993757 - TextUtils.indexOf("", '0', 0, 0),
            Color.blue(0).toShort(),
            (ViewConfiguration.getJumpTapTimeout() shr 16).toByte(),
            -58 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            segment
        )
        builder.append((segment[0] as String).intern()).append(transactionData)
        segment = arrayOfNulls(1)
        decodeString(
            View.MeasureSpec.getSize(0) + 539236946,
            View.MeasureSpec.getMode(0) + 312993758,
            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toShort(),
            TextUtils.getOffsetBefore("", 0).toByte(),
            -58 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
            segment
        )
        // StringBuilder.append writes the text "null" for a null nullable property, so absent
        // optional profiles still show up in the output.
        builder.append((segment[0] as String).intern()).append(contactProfile)
        segment = arrayOfNulls(1)
        decodeString(
            PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 539236964,
            KeyEvent.getDeadChar(0, 0) + 312993758,
            (ViewConfiguration.getFadingEdgeLength() shr 16).toShort(),
            View.MeasureSpec.getSize(0).toByte(),
            TextUtils.getTrimmedLength("") - 58,
            segment
        )
        builder.append((segment[0] as String).intern()).append(contactlessMCProfile)
        segment = arrayOfNulls(1)
        decodeChars(
            127 - PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
            null, null, "", segment
        )
        builder.append((segment[0] as String).intern()).append(contactlessMSProfile)
        segment = arrayOfNulls(1)
        decodeString(
            SystemClock.elapsedRealtimeNanos().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 539236987,
            KeyEvent.getModifierMetaStateMask().toByte() + 312993759,
            TextUtils.indexOf("", "").toShort(),
            Color.green(0).toByte(),
            AndroidCharacter.getMirror('0').code - 106,
            segment
        )
        builder.append((segment[0] as String).intern()).append(basedOn)
        segment = arrayOfNulls(1)
        decodeChars(View.resolveSizeAndState(0, 0, 0) + 127, null, null, "", segment)
        // terminalTags and transactionData are printed through their List.toString, which prints
        // each element with its own toString.
        builder.append((segment[0] as String).intern()).append(terminalTags)
        segment = arrayOfNulls(1)
        decodeString(
            Color.red(0) + 539236999,
            312993755 - TextUtils.indexOf("", "", 0, 0),
            (Process.getGidForName("") + 1).toShort(),
            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toByte(),
            -58 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            segment
        )
        // A closing label is decoded and appended after the last property before the text is
        // built.
        val text = builder.append((segment[0] as String).intern()).toString()
        val step = objectSeed + 103
        objectCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }
}
