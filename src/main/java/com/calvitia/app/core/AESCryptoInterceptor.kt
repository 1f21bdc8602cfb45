/*
 * Encrypts each request body whose length is not known to be zero, then decrypts each response
 * body and hands the plain text on typed as JSON. The request bytes are copied into a buffer,
 * encrypted and sent as a text body. A blank response is passed through without decrypting, but it
 * is still rebuilt with the JSON type.
 */
package com.calvitia.app.core

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

/**
 * Encrypts the body of each request of the encrypted client and decrypts the body of its response.
 */
class AESCryptoInterceptor @Inject constructor(private val aes: AES) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val body = request.body
        // A length of -1 means unknown and is still encrypted; only a known zero length is
        // skipped.
        if (body != null && body.contentLength() != 0L) {
            val buffer = Buffer()
            body.writeTo(buffer)
            request = request.newBuilder()
                .method(request.method, aes.encrypt(buffer.readUtf8()).toRequestBody(TEXT))
                .build()
        }
        val response = chain.proceed(request)
        val responseBody = response.body ?: return response
        // string() reads and closes the body, so the response has to be rebuilt with a new body
        // below.
        val text = responseBody.string()
        val plain = if (text.isBlank()) text else aes.decrypt(text)
        return response.newBuilder().body(plain.toResponseBody(JSON)).build()
    }

    companion object {
        private val TEXT = "application/text".toMediaType()
        private val JSON = "application/json".toMediaType()
    }
}
