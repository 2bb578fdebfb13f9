/*
 * Appends a JSON:API Content-Type and a wildcard Accept header to any HeadersBuilder it is invoked
 * with.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.datasource

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

object ApiHeadersForGet: (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        headers.append(HttpHeaders.ContentType, "application/vnd.api+json")
        headers.append(HttpHeaders.Accept,"*/*")
    }
}
