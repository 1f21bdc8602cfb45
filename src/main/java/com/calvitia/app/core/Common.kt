/*
 * Holds app-wide constants: string keys, request header names, validation patterns and the
 * crash-report address. The address is a getter, so the system property is read on each access and
 * a later change takes effect.
 */
package com.calvitia.app.core

object Common {

    // The setting "calvitia.errorlink" points crash reports at another server
    val ERRORLINK: String get() = System.getProperty("calvitia.errorlink", "http://203.0.113.10/~appserver/carshreport/crashcall.php")
    val EXCERCISES = "exercises"
    val WARMUP = "warmup"
    val VOCAL_HEALTH = "vocalhealth"
    val S = "S"
    val A = "A"


    const val MAX_DROP_OFF_LOCATION_COUNT = 3
    const val PUSH_NOTIFICATION = "PUSH_NOTIFICATION"
    const val MAX_CACHE_SIZE = 201338146

    object ValidationREGEX {

        /**
         * With * rather than +, the empty string also matches both patterns.
         */
        const val NAME = "^[A-Za-z]*\$"
        const val NAME_WITH_SPACE = "^[A-Za-z ]*\$"
    }


    object RequestHeaderKey {
        const val API_KEY = "api-key"
        const val LANGUAGE = "accept-language"
        const val USER_TOKEN = "authorization"
        const val CONTENTTYPE = "content-Type"
    }


}
