/*
 * Encrypts and decrypts strings with AES. Cipher text moves as Base64 text and plain text as
 * UTF-8. Each call gets a fresh Cipher, so the methods share only the key spec.
 */
package com.calvitia.app.core

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import javax.inject.Named

/**
 * AES/ECB/PKCS5Padding with the UTF-8 bytes of the key; cipher text travels as Base64.
 */
class AES @Inject constructor(@Named("aes-key") key: String) {

    /**
     * The key must be 16, 24 or 32 bytes in UTF-8, not characters, or Cipher.init throws on the
     * first call.
     */
    private val secretKey = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")

    fun encrypt(value: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        return Base64.getEncoder().encodeToString(cipher.doFinal(value.toByteArray(Charsets.UTF_8)))
    }

    fun decrypt(value: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, secretKey)
        return String(cipher.doFinal(Base64.getDecoder().decode(value.trim())), Charsets.UTF_8)
    }

    companion object {
        private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"
    }
}
