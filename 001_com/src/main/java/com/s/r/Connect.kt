/*
 * Builds an AidlRequestContext from an RpcRequest by reading its fields through reflection, with
 * the class and field names produced at runtime by two private decoders. discover turns a run of
 * KEY into text using SEED and a per-call key char, and decipher maps CIPHERTEXT, cuts a slice,
 * then applies an optional masked pass, a rotation, a reversal and a shift. When the request's
 * device or version message is null, a default instance is built through the synthetic defaults
 * constructor instead. Every helper method is looked up through ClassResolver, stored in
 * ClassResolver.methodCache under a fixed integer id on first use, and invoked statically.
 * dispatch forwards eleven arguments to one such method.
 */
package com.s.r

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.s.b.ClassResolver
import com.s.m.Counter
import com.s.m.Position
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.VersionInfoPb
import com.stripe.proto.net.rpc.base.RpcRequest
import java.lang.reflect.Method
import kotlin.jvm.internal.DefaultConstructorMarker
import okio.ByteString

object Connect {

    /**
     * Source chars for decipher; every call maps the whole array before cutting out its slice.
     */
    private var CIPHERTEXT = CharArray(0)

    /**
     * Source chars for discover, indexed as offset plus position, so offset + length must stay
     * within its size.
     */
    private var KEY = CharArray(0)

    /**
     * Passed unchanged as the third argument of the per-char transform in discover, so every
     * decoded char depends on it.
     */
    private var SEED = 1388389213422794945L

    /**
     * Each field name is decoded immediately before its reflective read, and every lookup goes
     * through the decoded class name, so the request class must expose all of these fields as
     * public (getField finds only public members, inherited ones included).
     */
    @JvmStatic
    internal fun fromRequest(deviceId: String, r: RpcRequest): AidlRequestContext {
        // Decoders return their result through a one-slot array instead of a return value; slot 0
        // is read and cast right after each call.
        val classNameOut = arrayOfNulls<Any>(1)
        decipher("", intArrayOf(), true, classNameOut)
        val requestClassName = classNameOut[0] as String

        val requestIdOut = arrayOfNulls<Any>(1)
        decipher("", intArrayOf(), true, requestIdOut)
        // getLong reads the field as a primitive long, widening smaller integer types, and throws
        // if the field's type can't be converted.
        val requestId = Class.forName(requestClassName).getField(requestIdOut[0] as String).getLong(r)

        val installationIdOut = arrayOfNulls<Any>(1)
        // The arguments to discover are library calls on empty or zero inputs combined with
        // constants, and they fix its length, key char and KEY offset.
        discover(
            TextUtils.getOffsetBefore("", 0) + 13,
            (50485 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
            ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
            installationIdOut
        )
        // The cast to non-null String throws if the field holds null, unlike the nullable casts
        // used for the two message fields below.
        val installationId = Class.forName(requestClassName).getField(installationIdOut[0] as String).get(r) as String

        val stripeAccountOut = arrayOfNulls<Any>(1)
        discover(
            16 - TextUtils.indexOf("", "", 0, 0),
            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
            14 - SystemClock.uptimeMillis().compareTo(0L),
            stripeAccountOut
        )
        val stripeAccount = Class.forName(requestClassName).getField(stripeAccountOut[0] as String).get(r) as String

        val deviceInfoOut = arrayOfNulls<Any>(1)
        discover(
            (KeyEvent.getMaxKeyCode() shr 16) + 11,
            (Color.green(0) + 57880).toChar(),
            ExpandableListView.getPackedPositionType(0L) + 29,
            deviceInfoOut
        )
        // A null here is allowed and replaced with a default instance below, so the returned
        // context always carries a DeviceInfo.
        var deviceInfo = Class.forName(requestClassName).getField(deviceInfoOut[0] as String).get(r) as DeviceInfo?
        if (deviceInfo == null) {
            try {
                // Default instance built through the synthetic defaults constructor
                val args: Array<Any?> = arrayOfNulls<Any?>(18).apply {
                    // Each set bit in the defaults mask marks one of the first 16 parameters as
                    // taking its default, and 65535 sets all 16 bits, so the nulls left in slots 0
                    // to 15 are ignored and slot 17, the marker, stays null.
                    this[16] = 65535
                }
                val complexFloat = TypedValue.complexToFloat(0)
                val deviceInfoClassOut = arrayOfNulls<Any>(1)
                discover(
                    40 - View.MeasureSpec.getMode(0),
                    (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1).toChar(),
                    KeyEvent.getDeadChar(0, 0) + 40,
                    deviceInfoClassOut
                )
                val deviceInfoClass = Class.forName(deviceInfoClassOut[0] as String)

                // The types must match the synthetic constructor exactly, in order: 16 real
                // parameters, then the int mask, then the marker; getDeclaredConstructor throws
                // NoSuchMethodException on any mismatch.
                val parameterTypes = arrayOfNulls<Class<*>>(18)
                val typeOut0 = arrayOfNulls<Any>(1)
                decipher("", intArrayOf(), false, typeOut0)
                parameterTypes[0] = Class.forName(typeOut0[0] as String)
                parameterTypes[1] = String::class.java
                val typeOut2 = arrayOfNulls<Any>(1)
                decipher("", intArrayOf(), true, typeOut2)
                parameterTypes[2] = Class.forName(typeOut2[0] as String)
                val typeOut3 = arrayOfNulls<Any>(1)
                decipher("", intArrayOf(), true, typeOut3)
                parameterTypes[3] = Class.forName(typeOut3[0] as String)
                parameterTypes[4] = String::class.java
                parameterTypes[5] = String::class.java
                parameterTypes[6] = String::class.java
                parameterTypes[7] = String::class.java
                val typeOut8 = arrayOfNulls<Any>(1)
                decipher("", intArrayOf(), true, typeOut8)
                parameterTypes[8] = Class.forName(typeOut8[0] as String)
                parameterTypes[9] = String::class.java
                parameterTypes[10] = String::class.java
                parameterTypes[11] = String::class.java
                parameterTypes[12] = String::class.java
                parameterTypes[13] = String::class.java
                val typeOut14 = arrayOfNulls<Any>(1)
                decipher("", intArrayOf(), false, typeOut14)
                parameterTypes[14] = Class.forName(typeOut14[0] as String)
                parameterTypes[15] = ByteString::class.java
                // Primitive int, not Integer, because the mask is declared as a primitive; the
                // boxed 65535 in args is unboxed by newInstance.
                parameterTypes[16] = Int::class.javaPrimitiveType
                parameterTypes[17] = DefaultConstructorMarker::class.java
                deviceInfo = deviceInfoClass.getDeclaredConstructor(*parameterTypes).newInstance(*args) as DeviceInfo
            } catch (throwable: Throwable) {
                // Reflection wraps exceptions from the invoked code in InvocationTargetException,
                // so the cause is rethrown to surface the real error; a throwable without a cause,
                // such as a failed lookup, is rethrown as it is.
                throw throwable.cause ?: throwable
            }
        }

        val versionInfoOut = arrayOfNulls<Any>(1)
        discover(
            12 - Color.alpha(0),
            (TextUtils.getOffsetAfter("", 0) + 54718).toChar(),
            KeyEvent.keyCodeFromString("") + 80,
            versionInfoOut
        )
        // Same fallback as for the device message, but with a six-slot constructor: four real
        // parameters, the mask and the marker.
        var versionInfo = Class.forName(requestClassName).getField(versionInfoOut[0] as String).get(r) as VersionInfoPb?
        if (versionInfo == null) {
            try {
                // Mask 15 sets bits 0 to 3, so all four real parameters take their defaults.
                val args: Array<Any?> = arrayOfNulls<Any?>(6).apply {
                    this[4] = 15
                    // Slot 2 is a primitive int parameter, and newInstance can't unbox a null into
                    // it, so it needs a concrete value even though its default is used.
                    this[2] = 0
                }
                val versionInfoClassOut = arrayOfNulls<Any>(1)
                decipher("", intArrayOf(), true, versionInfoClassOut)
                val versionInfoClass = Class.forName(versionInfoClassOut[0] as String)

                val parameterTypes = arrayOfNulls<Class<*>>(6)
                val typeOut0 = arrayOfNulls<Any>(1)
                discover(
                    53 - TextUtils.indexOf("", '0'),
                    (View.resolveSizeAndState(0, 0, 0) + 29119).toChar(),
                    TextUtils.indexOf("", "", 0, 0) + 92,
                    typeOut0
                )
                parameterTypes[0] = Class.forName(typeOut0[0] as String)
                parameterTypes[1] = String::class.java
                parameterTypes[2] = Int::class.javaPrimitiveType
                parameterTypes[3] = ByteString::class.java
                parameterTypes[4] = Int::class.javaPrimitiveType
                parameterTypes[5] = DefaultConstructorMarker::class.java
                // Slot 5, the marker, is left null.
                versionInfo = versionInfoClass.getDeclaredConstructor(*parameterTypes).newInstance(*args) as VersionInfoPb
            } catch (throwable: Throwable) {
                throw throwable.cause ?: throwable
            }
        }

        val userAgentOut = arrayOfNulls<Any>(1)
        decipher("", intArrayOf(), false, userAgentOut)
        // The user agent goes through the same non-null String cast as the ids above.
        val userAgent = Class.forName(requestClassName).getField(userAgentOut[0] as String).get(r) as String

        val clientVersionCodeOut = arrayOfNulls<Any>(1)
        decipher("", intArrayOf(), false, clientVersionCodeOut)
        // Read as a primitive long, like the request id.
        val clientVersionCode = Class.forName(requestClassName).getField(clientVersionCodeOut[0] as String).getLong(r)

        // deviceId comes from the caller rather than from the request and is passed through
        // unchanged as the last argument.
        return AidlRequestContext(
            requestId,
            installationId,
            stripeAccount,
            deviceInfo,
            versionInfo,
            userAgent,
            clientVersionCode,
            deviceId,
        )
    }

    // Decodes `length` chars of KEY starting at `offset`; the result is written to out[0].
    private fun discover(length: Int, key: Char, offset: Int, out: Array<Any?>) {
        // Counter holds the loop index in a field so the reflective step call can advance it;
        // nothing else in either loop changes counter.index.
        val counter = Counter()
        val values = LongArray(length)
        counter.index = 0
        while (counter.index < length) {
            val slot = counter.index
            // KEY is read at offset + position, so the run of KEY is consumed in order.
            val source = KEY[offset + counter.index]
            val widened = try {
                // The method object is looked up and cached on first use, then reused from
                // ClassResolver.methodCache on later calls and iterations.
                var method = ClassResolver.methodCache.get(-285017060)
                if (method == null) {
                    method = (ClassResolver.resolveClass(
                        (TextUtils.lastIndexOf("", '0') + 27917).toChar(),
                        23406 - TextUtils.lastIndexOf("", '0', 0),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 33
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ClassResolver.methodCache.put(-285017060, method)
                }
                (method as Method).invoke(null, source.code) as Long
            } catch (throwable: Throwable) {
                throw throwable.cause ?: throwable
            }

            // The position and SEED join the widened char and key.code as the four long, long,
            // long and int arguments of the transform, so identical source chars at different
            // positions can decode differently.
            val position = counter.index.toLong()
            val seed = SEED
            val transformed = try {
                var method = ClassResolver.methodCache.get(-1619550415)
                if (method == null) {
                    method = (ClassResolver.resolveClass(
                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                        Color.red(0) + 23187,
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 32
                    ) as Class<*>).getMethod(
                        "",
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ClassResolver.methodCache.put(-1619550415, method)
                }
                (method as Method).invoke(null, widened, position, seed, key.code) as Long
            } catch (throwable: Throwable) {
                throw throwable.cause ?: throwable
            }
            // Results are stored by the slot captured before the step call, so the write lands at
            // the right index whatever the step does to counter.
            values[slot] = transformed

            // This call is the loop's only way forward: the loop ends only if it moves
            // counter.index toward length.
            try {
                var method = ClassResolver.methodCache.get(-252908971)
                if (method == null) {
                    val complexFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    method = (ClassResolver.resolveClass(
                        (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                        24837 - View.resolveSize(0, 0),
                        33 - (if (complexFraction > 0.0f) 1 else if (complexFraction == 0.0f) 0 else -1)
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ClassResolver.methodCache.put(-252908971, method)
                }
                (method as Method).invoke(null, counter, counter)
            } catch (throwable: Throwable) {
                throw throwable.cause ?: throwable
            }
        }

        // A second pass narrows each long to a char; for example 0x10041 becomes Int 65601, and
        // toChar keeps the low 16 bits, giving 0x0041.
        val chars = CharArray(length)
        counter.index = 0
        while (counter.index < length) {
            // The same cached step method as in the first loop (same id) advances the index here.
            chars[counter.index] = values[counter.index].toInt().toChar()
            try {
                var method = ClassResolver.methodCache.get(-252908971)
                if (method == null) {
                    method = (ClassResolver.resolveClass(
                        View.combineMeasuredStates(0, 0).toChar(),
                        24837 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 33
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ClassResolver.methodCache.put(-252908971, method)
                }
                (method as Method).invoke(null, counter, counter)
            } catch (throwable: Throwable) {
                throw throwable.cause ?: throwable
            }
        }
        // A length of zero skips both loops and yields an empty string.
        out[0] = String(chars)
    }

    // Decodes a slice of CIPHERTEXT: params are start, length, shift and rotation; the result is written to out[0].
    private fun decipher(mask: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
        // The mask is encoded with the named charset into one byte per flag; a null mask skips the
        // masked pass entirely.
        val maskBytes: ByteArray? = if (mask != null) (mask as java.lang.String).getBytes("") else null
        val position = Position()
        val start = params[0]
        val count = params[1]
        val shift = params[2]
        val rotation = params[3]

        val source = CIPHERTEXT
        val mapped = CharArray(source.size)
        // Each char goes through the same single-argument mapping before any slicing, so start and
        // count index the mapped chars.
        for (i in source.indices) {
            val c = source[i]
            val value = try {
                var method = ClassResolver.methodCache.get(-1785160813)
                if (method == null) {
                    method = (ClassResolver.resolveClass(
                        (android.os.Process.getGidForName("") + 42841).toChar(),
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 12598,
                        TextUtils.getOffsetAfter("", 0) + 35
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ClassResolver.methodCache.put(-1785160813, method)
                }
                (method as Method).invoke(null, c.code) as Char
            } catch (throwable: Throwable) {
                throw throwable.cause ?: throwable
            }
            mapped[i] = value
        }

        // start + count must fit within CIPHERTEXT, or System.arraycopy throws
        // IndexOutOfBoundsException.
        var segment = CharArray(count)
        System.arraycopy(mapped, start, segment, 0, count)

        if (maskBytes != null) {
            val decoded = CharArray(count)
            position.index = 0
            var previous = '\u0000'
            while (position.index < count) {
                // A mask byte of 1 selects one two-argument mapping and any other byte selects the
                // second; the mask needs at least count bytes.
                if (maskBytes[position.index] == 1.toByte()) {
                    val slot = position.index
                    val c = segment[position.index]
                    val value = try {
                        var method = ClassResolver.methodCache.get(-1251750985)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            method = (ClassResolver.resolveClass(
                                KeyEvent.normalizeMetaState(0).toChar(),
                                33017 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                KeyEvent.getModifierMetaStateMask().toByte() + 17
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(-1251750985, method)
                        }
                        (method as Method).invoke(null, c.code, previous.code) as Char
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    decoded[slot] = value
                } else {
                    val slot = position.index
                    val c = segment[position.index]
                    val value = try {
                        var method = ClassResolver.methodCache.get(-1517928021)
                        if (method == null) {
                            method = (ClassResolver.resolveClass(
                                TextUtils.indexOf("", "", 0, 0).toChar(),
                                6523 - View.combineMeasuredStates(0, 0),
                                55 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(-1517928021, method)
                        }
                        (method as Method).invoke(null, c.code, previous.code) as Char
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    decoded[slot] = value
                }
                // previous takes the decoded value, not the source char, which carries the chain
                // forward.
                previous = decoded[position.index]
                // As in discover, only this call advances position.index, so the loop ends only
                // through it.
                try {
                    var method = ClassResolver.methodCache.get(2099748650)
                    if (method == null) {
                        method = (ClassResolver.resolveClass(
                            (Color.rgb(0, 0, 0) + 16777216).toChar(),
                            12720 - View.MeasureSpec.getMode(0),
                            21 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(2099748650, method)
                    }
                    (method as Method).invoke(null, position, position)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }
            segment = decoded
        }

        // The reversal loop below reuses this index.
        var index = 0
        // Rotates left by rotation: with "abcde" and rotation 2, split is 3, "ab" moves to slots 3
        // and 4 and "cde" to slots 0 to 2, giving "cdeab"; rotation must not exceed count.
        if (rotation > 0) {
            val copy = CharArray(count)
            System.arraycopy(segment, 0, copy, 0, count)
            val split = count - rotation
            System.arraycopy(copy, 0, segment, split, rotation)
            System.arraycopy(copy, rotation, segment, 0, split)
        }

        // Reversal runs after rotation, so "cdeab" becomes "baedc".
        if (reverse) {
            val reversed = CharArray(count)
            while (true) {
                position.index = index
                if (position.index >= count) {
                    break
                }
                reversed[position.index] = segment[count - position.index - 1]
                index = position.index + 1
            }
            segment = reversed
        }

        // The shift is applied last, to the rotated and reversed text.
        if (shift > 0) {
            var i = 0
            while (true) {
                position.index = i
                if (position.index >= count) {
                    break
                }
                // Subtracts params[2], which equals shift, from each char code; 'd' with shift 3
                // becomes 'a'.
                segment[position.index] = segment[position.index] - params[2]
                i = position.index + 1
            }
        }
        // The finished slice is returned through out[0], like discover's result.
        out[0] = String(segment)
    }

    // Forwards the arguments to a reflectively resolved static method.
    @JvmStatic
    fun dispatch(
        first: Any?,
        second: Any?,
        third: Int,
        fourth: Int,
        fifth: Any?,
        sixth: Any?,
        seventh: Int,
        eighth: Int,
        ninth: Any?,
        tenth: Int,
        eleventh: Any?,
    ): Int {
        try {
            // The array order must match the parameterTypes list below, position by position,
            // because invoke passes arguments by index; the int values are boxed here and unboxed
            // by invoke.
            val args = arrayOfNulls<Any>(11)
            args[10] = eleventh
            args[9] = tenth
            args[8] = ninth
            args[7] = eighth
            args[6] = seventh
            args[5] = sixth
            args[4] = fifth
            args[3] = fourth
            args[2] = third
            args[1] = second
            args[0] = first
            // The target method is looked up by its exact eleven-parameter signature once and then
            // taken from the cache on later calls.
            var method = ClassResolver.methodCache.get(1296481917)
            if (method == null) {
                val targetClass = ClassResolver.resolveClass(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                    7950 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    SystemClock.elapsedRealtime().compareTo(0L) + 17
                ) as Class<*>
                val parameterTypes = arrayOfNulls<Class<*>>(11)
                parameterTypes[0] = Any::class.java
                parameterTypes[1] = Any::class.java
                parameterTypes[2] = Int::class.javaPrimitiveType
                parameterTypes[3] = Int::class.javaPrimitiveType
                parameterTypes[4] = Any::class.java
                parameterTypes[5] = Any::class.java
                parameterTypes[6] = Int::class.javaPrimitiveType
                parameterTypes[7] = Int::class.javaPrimitiveType
                parameterTypes[8] = Any::class.java
                parameterTypes[9] = Int::class.javaPrimitiveType
                parameterTypes[10] = Any::class.java
                method = targetClass.getMethod("", *parameterTypes)
                ClassResolver.methodCache.put(1296481917, method)
            }
            // The null receiver means the target must be static, and its result must be an Int
            // (boxed or primitive) or the cast throws.
            return (method as Method).invoke(null, *args) as Int
        } catch (throwable: Throwable) {
            // The cause is unwrapped, as in the other call sites, so callers see the target
            // method's own exception.
            throw throwable.cause ?: throwable
        }
    }
}
