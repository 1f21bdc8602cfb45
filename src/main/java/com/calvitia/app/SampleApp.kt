/*
 * A standalone main that serialises a sample sign-up request to JSON with Gson, encrypts it with
 * AES and prints the result.
 */
package com.calvitia.app

import com.google.gson.Gson
import com.calvitia.app.core.AES
import com.calvitia.app.data.model.request.SignUpRequest

fun main() {


    val aes = AES("YOUR_AES_KEY_PLACEHOLDER_32BYTES")
    val signUpReqBody =
        SignUpRequest("Jordan", "jordan@mail.example", "S", "0", "0", "123456", "A", "ABV",
            "adadadad", "9", "ANDROID", "GOOGLE", "192::168.1.1")
    println("Enc Value: ${aes.encrypt(Gson().toJson(signUpReqBody))}")
}
