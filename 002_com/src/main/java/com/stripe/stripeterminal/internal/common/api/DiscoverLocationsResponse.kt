/*
 * Serializable response listing locations, each optional, paired with serial-number lists; omitted
 * fields decode to null or empty lists.
 */
package com.stripe.stripeterminal.internal.common.api

import com.stripe.stripeterminal.external.models.Location
import kotlinx.serialization.Serializable

@Serializable
internal class DiscoverLocationsResponse(val readers: List<ReaderLocationPair> = listOf()) {
    @Serializable
    class ReaderLocationPair(
        val location: Location? = null,
        val serialNumbers: List<String> = listOf(),
    )
}
