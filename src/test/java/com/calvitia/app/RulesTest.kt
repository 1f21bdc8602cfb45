package com.calvitia.app

import android.widget.EditText
import com.calvitia.app.base.BaseDataSource
import com.calvitia.app.base.ResponseBody
import com.calvitia.app.core.AES
import com.calvitia.app.core.AESCryptoInterceptor
import com.calvitia.app.di.application.NetModule
import com.calvitia.app.exception.ApplicationException
import com.calvitia.app.exception.AuthenticationException
import com.calvitia.app.exception.ServerError
import com.calvitia.app.exception.ServerException
import com.calvitia.app.util.validator.Validator
import com.calvitia.stubs.backend.BackendStandIn
import com.sun.net.httpserver.HttpServer
import io.reactivex.Single
import java.io.IOException
import java.net.InetSocketAddress
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RulesTest {

    /**
     * Blocks for the single result; failures come back in .throwable rather than being thrown.
     */
    private fun <T> outcome(response: Single<ResponseBody<T>>) = BaseDataSource().execute(response).blockingGet()

    @Test
    fun baseDataSourceTurnsCodesIntoErrors() {
        // Code 1 is success with no throwable.
        assertNull(outcome(Single.just(ResponseBody(1, "ok", null, "data"))).throwable)
        // Every other code listed becomes a ServerException that carries the message and the code.
        listOf(0, 2, 3, 4, 11).forEach { code ->
            val error = outcome(Single.just(ResponseBody(code, "Nope", null, ""))).throwable as ServerException
            assertEquals("Nope" to code, error.message to error.code)
        }
        // The "UNAUTHORIZED" field turns even code 0 into an AuthenticationException.
        assertTrue(outcome(Single.just(ResponseBody(0, "Expired", "UNAUTHORIZED", ""))).throwable is AuthenticationException)
        // An upstream error passes through unchanged.
        assertTrue(outcome(Single.error<ResponseBody<String>>(IOException("down"))).throwable is IOException)
    }

    @Test
    fun theCryptoInterceptorEncryptsRequestsAndDecryptsResponses() {
        // A known user is needed so the reset request answers with code 1.
        backend.addUser("Gil Singer", "gil@mail.example", "secret1")
        // The request body is plain JSON. Seeing "code":1 in the body read back shows the request
        // was encrypted and the reply decrypted with the same key.
        val client = OkHttpClient.Builder().addInterceptor(AESCryptoInterceptor(AES(BackendStandIn.AES_KEY))).build()
        val request = Request.Builder().url(backend.baseUrl() + "mobile/reset-password-page")
            .post("{\"email\":\"gil@mail.example\"}".toRequestBody("application/json".toMediaType())).build()
        val json = client.newCall(request).execute().body!!.string()
        assertTrue(json, json.contains("\"code\":1"))
    }

    @Test
    fun netModuleTurns401And403IntoSignOutAnd5xxIntoServerErrors() {
        // Port 0 takes any free port. A request to /<n> is answered with status n and the body
        // "status n", so one server covers every case.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val status = exchange.requestURI.path.substring(1).toInt()
            val body = "status $status".toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val module = NetModule()
            // Both NetModule interceptors must map statuses the same way.
            listOf(module.provideNetworkInterceptor(), module.provideAESNetworkInterceptor()).forEach { interceptor ->
                val client = OkHttpClient.Builder().addNetworkInterceptor(interceptor).build()
                fun call(status: Int) = client.newCall(
                    Request.Builder().url("http://127.0.0.1:${server.address.port}/$status").build()).execute()
                // 200 and 404 come back as ordinary responses.
                assertEquals(200, call(200).code)
                assertEquals(404, call(404).code)
                // 401 and 403 are thrown as AuthenticationException instead of returning.
                listOf(401, 403).forEach {
                    try { call(it); fail() } catch (expected: AuthenticationException) { }
                }
                // 503 is thrown as ServerError, which carries the response body.
                try { call(503); fail() } catch (expected: ServerError) { assertEquals("status 503", expected.errorBody) }
            }
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun validatorReportsTheFirstFailingCheckInOrder() {
        val context = RuntimeEnvironment.getApplication()
        val field = EditText(context)
        // Sets the field text and runs the chain. Returns the message of the first
        // ApplicationException, or null when every check passes.
        fun message(text: String, chain: Validator.() -> Validator): String? {
            field.setText(text)
            return try { Validator().submit(field).chain().check(); null } catch (e: ApplicationException) { e.message }
        }
        val email: Validator.() -> Validator = {
            checkEmpty().errorMessage(R.string.validation_email_empty)
                .checkValidEmail().errorMessage(R.string.validation_email_invalid)
        }
        // A single space fails the empty check, so whitespace-only input counts as empty.
        assertEquals(context.getString(R.string.validation_email_empty), message(" ", email))
        // "ada@" passes the empty check and fails the email check, so checks run in chain order.
        assertEquals(context.getString(R.string.validation_email_invalid), message("ada@", email))
        assertNull(message("ada@mail.example", email))
        assertEquals(context.getString(R.string.validation_password_invalid_length),
            message("12345") { checkMinDigits(6).errorMessage(R.string.validation_password_invalid_length) })
        assertEquals(context.getString(R.string.validation_name_invalid),
            message("R2 D2") { matchPatter("^[A-Za-z ]*$").errorMessage(R.string.validation_name_invalid) })
        assertEquals(context.getString(R.string.validation_mismatch_email),
            message("a@mail.example") { matchString("b@mail.example").errorMessage(R.string.validation_mismatch_email) })
    }
}
