/*
 * Compile-time constants for the SDK build: version name, package name, minimum Android API level
 * and build type.
 */
package com.stripe.stripeterminal.internal.common.sdkmanager

internal object BuildConfig {
    const val SDK_VERSION_NAME: String = "4.1.0"

    const val LIBRARY_PACKAGE_NAME: String = "com.stripe.stripeterminal"

    const val MIN_SDK_VERSION: Int = 26

    const val BUILD_TYPE: String = "publish"
}
