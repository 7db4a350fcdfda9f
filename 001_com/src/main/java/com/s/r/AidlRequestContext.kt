/*
 * Holds the caller details of an AIDL request and gives it a hash built from all eight fields.
 * deviceInfo and versionInfo each add the Int returned by a no-argument method found by
 * reflection, with class and method names built at run time by the companion's crashDump.
 * crashDump rebuilds text from the companion table in a fixed order: it maps every table char
 * through a reflectively resolved function, slices a window, decodes each char against the one
 * before it, then rotates, reverses and shifts. Reflected methods are cached in
 * ClassResolver.methodCache under fixed integer keys, so each is looked up only on first use.
 */
package com.s.r

import com.s.b.ClassResolver
import com.s.m.CipherCursor
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.VersionInfoPb
import java.lang.reflect.Method

/**
 * AIDL 请求的上下文参数。
 */
internal data class AidlRequestContext(
    val requestId: Long,
    val sessionToken: String,
    val localIpAddress: String,
    val deviceInfo: DeviceInfo,
    val versionInfo: VersionInfoPb,
    val parentTraceId: String,
    val parentId: Long,
    val callingPackageName: String?
) {
    /**
     * Folds the fields in declaration order, multiplying the running value by 31 before each
     * addition, so reordering the steps changes every hash value.
     */
    override fun hashCode(): Int {
        try {
            val base = ((requestId.hashCode() * 31 + sessionToken.hashCode()) * 31 + localIpAddress.hashCode()) * 31
            // 通过反射调用 deviceInfo 上的无参方法
            val deviceInfoClass = Class.forName(crashDump("", intArrayOf(), false))
            // The reflective result is cast to Int, so any other return type raises
            // ClassCastException, which the catch below rethrows unchanged because it has no
            // cause.
            val deviceInfoValue = deviceInfoClass.getMethod(crashDump("", intArrayOf(), false)).invoke(deviceInfo) as Int
            val withDeviceInfo = (base + deviceInfoValue) * 31
            // 通过反射调用 versionInfo 上的无参方法
            val versionInfoClass = Class.forName(crashDump("", intArrayOf(), false))
            val versionInfoValue = versionInfoClass.getMethod(crashDump("", intArrayOf(), false)).invoke(versionInfo) as Int
            val withVersionInfo =
                (((withDeviceInfo + versionInfoValue) * 31 + parentTraceId.hashCode()) * 31 + parentId.hashCode()) * 31
            // A null callingPackageName adds 0, so the hash stays defined for requests that have
            // no package.
            return withVersionInfo + (callingPackageName?.hashCode() ?: 0)
        } catch (e: Throwable) {
            // Reflection wraps failures of the invoked method in InvocationTargetException, so
            // rethrowing the cause surfaces the original exception; throwables without a cause
            // propagate as they are.
            throw e.cause ?: e
        }
    }

    companion object {
        /**
         * Only read in this file, and crashDump stores its mapped copy in a local array, so the
         * table itself is never changed.
         */
        private var table = charArrayOf()

        /**
         * 还原加密字符串
         * @param input 每个字符的处理标记
         * @param params 偏移、长度、位移量、轮转量
         * @param reverse 是否倒序
         */
        private fun crashDump(
            input: String,
            params: IntArray,
            reverse: Boolean
        ): String {
            try {
                // Each byte is a flag for the char at the same position: 1 selects one decoding
                // function and any other value selects the second one. ISO-8859-1 gives one byte
                // per char, so input needs at least length chars.
                val bytes = input.toByteArray(Charsets.ISO_8859_1)
                val cursor = CipherCursor()
                // params must hold at least four entries in this order, and offset plus length
                // must stay within the table or arraycopy throws.
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var source = table
                // 先逐字符还原置换表
                val restored = CharArray(source.size)
                for (i in source.indices) {
                    // Every table char goes through the same one-argument function, which is
                    // resolved once and then served from methodCache.
                    var method = ClassResolver.methodCache[-1785160813]
                    if (method == null) {
                        method = (ClassResolver.resolveClass(42840.toChar(), 12598, 35) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType)
                        ClassResolver.methodCache[-1785160813] = method
                    }
                    restored[i] = (method as Method).invoke(null, source[i].code) as Char
                }
                source = restored

                var chars = CharArray(length)
                System.arraycopy(source, offset, chars, 0, length)

                val decoded = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                // Each char is decoded together with the previously decoded char, starting from
                // the null char, so decoding is sequential and a wrong char at one position
                // carries into the ones after it.
                while (cursor.position < length) {
                    if (bytes[cursor.position].toInt() == 1) {
                        val index = cursor.position
                        var method = ClassResolver.methodCache[-1251750985]
                        if (method == null) {
                            method = (ClassResolver.resolveClass(0.toChar(), 33017, 16) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache[-1251750985] = method
                        }
                        decoded[index] = (method as Method).invoke(null, chars[index].code, previous.code) as Char
                    } else {
                        val index = cursor.position
                        var method = ClassResolver.methodCache[-1517928021]
                        if (method == null) {
                            method = (ClassResolver.resolveClass(0.toChar(), 6523, 54) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache[-1517928021] = method
                        }
                        decoded[index] = (method as Method).invoke(null, chars[index].code, previous.code) as Char
                    }
                    previous = decoded[cursor.position]
                    // 推进游标
                    var method = ClassResolver.methodCache[2099748650]
                    if (method == null) {
                        method = (ClassResolver.resolveClass(0.toChar(), 12720, 22) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        ClassResolver.methodCache[2099748650] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                }
                chars = decoded

                // Rotates left by rotation. With length 5, rotation 2 and chars abcde, the first
                // two chars move to the end, giving cdeab. rotation must not exceed length.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - rotation, rotation)
                    System.arraycopy(copy, rotation, chars, 0, length - rotation)
                }

                // Reversal runs after rotation, so swapping the two steps would give a different
                // string for the same params.
                if (reverse) {
                    val reversed = CharArray(length)
                    cursor.position = 0
                    while (cursor.position < length) {
                        reversed[cursor.position] = chars[length - cursor.position - 1]
                        cursor.position++
                    }
                    chars = reversed
                }

                // Subtracts shift from every char code as the last step; a shift of zero or less
                // leaves the chars unchanged.
                if (shift > 0) {
                    cursor.position = 0
                    while (cursor.position < length) {
                        chars[cursor.position] = chars[cursor.position] - shift
                        cursor.position++
                    }
                }
                return String(chars)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
}
