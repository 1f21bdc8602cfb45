/*
 * Runs Rx API calls on the IO scheduler and turns every outcome into a DataWrapper instead of an
 * error signal, attaching exceptions for certain server response codes.
 */
package com.calvitia.app.base

import com.calvitia.app.exception.AuthenticationException
import com.calvitia.app.exception.ServerException

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

open class BaseDataSource {

    fun <T : Any?> execute(observable: Single<ResponseBody<T>>)
            : Single<DataWrapper<T>> {
        return observable
            .subscribeOn(Schedulers.io()).map { DataWrapper(it, null) }
            .onErrorReturn { t: Throwable -> DataWrapper(null, t) }.map {
                // Codes 0, 2, 3, 4 and 11 are treated as errors. For example, code 3 with status
                // "UNAUTHORIZED" gives an AuthenticationException, while code 3 with any other
                // status gives a ServerException carrying the message and the code.
                if (it.responseBody != null && (it.responseBody.responseCode == 0 || it.responseBody.responseCode == 2 || it.responseBody.responseCode == 3 || it.responseBody.responseCode == 4||it.responseBody.responseCode==11)) {
                    if (it.responseBody.status == "UNAUTHORIZED") {
                        DataWrapper(it.responseBody, AuthenticationException())
                    } else {
                        DataWrapper(it.responseBody,
                            ServerException(it.responseBody.message,
                                it.responseBody.responseCode))
                    }
                } else {
                    // Other codes, and wrappers already holding a thrown error, pass through
                    // unchanged.
                    it
                }
            }
    }


    /**
     * This only moves the subscription onto the IO scheduler, with no wrapping or code checks.
     */
    fun <T : Any?> executeGoogle(observable: Single<T>)
            : Single<T> {
        return observable
            .subscribeOn(Schedulers.io())
    }
}
