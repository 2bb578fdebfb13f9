/*
 * Installs Ktor's JSON feature on an HttpClient so that response bodies are decoded with
 * kotlinx.serialization.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.datasource

import io.ktor.client.HttpClientConfig
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.http.ContentType
import kotlinx.serialization.json.Json

internal object JsonHttpClientConfig: (HttpClientConfig<*>) -> Unit{
    override fun invoke(httpClient: HttpClientConfig<*>) {
        httpClient.install(JsonFeature) {
            serializer = KotlinxSerializer(json = Json {
                // Response fields with no matching property are skipped instead of failing
                // deserialization.
                ignoreUnknownKeys = true
            })
            // The feature handles bodies with either the JSON:API content type or the plain JSON
            // content type.
            acceptContentTypes = listOf(ContentType.parse("application/vnd.api+json"),ContentType.parse("application/json"))
        }
    }
}
