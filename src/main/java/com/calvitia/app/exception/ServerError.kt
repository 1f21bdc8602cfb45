/*
 * Unchecked error holding a message and an error body, which the one-argument constructor sets to
 * an empty string.
 */
package com.calvitia.app.exception

class ServerError : RuntimeException {
    val errorBody: String

    constructor(message: String) : super(message) {
        errorBody = ""
    }

    constructor(message: String, errorBody: String) : super(message) {
        this.errorBody = errorBody
    }
}
