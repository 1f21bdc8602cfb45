package com.calvitia.app.data

object URLFactory {

    /** The setting that points the app at a backend, e.g. the stand-in on this machine. */
    const val API_URL_SETTING = "calvitia.api.url"

    val httpUrl: String
        get() = System.getProperty(API_URL_SETTING, "http://127.0.0.1:8080/")
}
