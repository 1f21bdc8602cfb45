/*
 * Declares the login call for Retrofit: a form-encoded POST to the login path with username and
 * password fields and a content-type header from the caller, answered once through a Single.
 */
package com.calvitia.app.base.service

import com.calvitia.app.base.ResponseBody
import com.calvitia.app.core.Common
import com.calvitia.app.data.model.response.Login

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthenticationService {

    @FormUrlEncoded
    @POST("login")
    fun login(@Header(Common.RequestHeaderKey.CONTENTTYPE) contentType: String,
              @Field("username") username: String,
              @Field("password") password: String): Single<ResponseBody<Login>>
}
