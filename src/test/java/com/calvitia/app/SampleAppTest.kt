/*
 * Runs main() with standard output captured and checks that it prints a fixed SignUpRequest as
 * Gson JSON encrypted with AES.
 */
package com.calvitia.app

import com.calvitia.app.core.AES
import com.calvitia.app.data.model.request.SignUpRequest
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Test

class SampleAppTest {

    @Test
    fun mainPrintsTheSignUpRequestEncryptedWithTheKey() {
        val out = ByteArrayOutputStream()
        val console = System.out
        // Redirect output so main()'s print can be read back; the finally block restores the
        // console even if main() throws.
        System.setOut(PrintStream(out))
        try {
            main()
        } finally {
            System.setOut(console)
        }
        val encrypted = out.toString().trim().removePrefix("Enc Value: ")
        val request = SignUpRequest("Jordan", "jordan@mail.example", "S", "0", "0", "123456", "A", "ABV",
            "adadadad", "9", "ANDROID", "GOOGLE", "192::168.1.1")
        // Decrypting with the same key must give exactly the JSON of this request.
        assertEquals(Gson().toJson(request), AES("YOUR_AES_KEY_PLACEHOLDER_32BYTES").decrypt(encrypted))
    }
}
