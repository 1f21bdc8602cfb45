/*
 * Pairs a response body with an error, and either one may be null.
 */
package com.calvitia.app.base

data class DataWrapper<T>(
    val responseBody: ResponseBody<T>?,
    val throwable: Throwable?
)
