/*
 * Appends the same JSON:API Content-Type and wildcard Accept headers as ApiHeadersForGet to the
 * HeadersBuilder it is invoked with.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.datasource

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

object ApiHeadersForPost: (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        headers.append(HttpHeaders.ContentType, "application/vnd.api+json")
        headers.append(HttpHeaders.Accept,"*/*")

    }
}
