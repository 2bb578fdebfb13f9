/*
 * Estimates a record total from the page parameters of the last-page link.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import io.ktor.http.Url
import kotlinx.serialization.Serializable

@Serializable
data class RecordCounterWrapper(var links: RecordLink) {
    val count : Int
        get() {
            val url = Url(links.last)
            val pagesize : Int = url.parameters["page[size]"]?.toInt() ?: 0
            val pagenumber : Int = url.parameters["page[number]"]?.toInt() ?: 0
            // Size 20 and last page 5 give 100, and a missing parameter makes it 0.
            return pagesize * pagenumber
        }
}
