/*
 * Describes the tutorial and account endpoints for Retrofit, which builds the implementation. Each
 * method POSTs to a path resolved against the configured base URL and serializes any @Body object
 * with the configured converter. It then emits the parsed ResponseBody once the call completes,
 * and no call is made until the returned Single is subscribed.
 */
package com.calvitia.app.base.service

import com.calvitia.app.base.ResponseBody
import com.calvitia.app.data.model.request.ForgotPasswordRequest
import com.calvitia.app.data.model.request.InsertDatewiseRequest
import com.calvitia.app.data.model.request.SaveTutorialsRequest
import com.calvitia.app.data.model.request.SignUpRequest
import com.calvitia.app.data.model.request.TutorialRequest
import com.calvitia.app.data.model.response.Tutorials
import com.calvitia.app.data.model.response.User
import com.calvitia.app.data.model.response.ViewDateViseTutorials

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface SignUpService {


    @POST("mobile/signup")
    fun signup(@Body request: SignUpRequest): Single<ResponseBody<User>>


    @POST("mobile/reset-password-page")
    fun forgotPassword(@Body request: ForgotPasswordRequest): Single<ResponseBody<Any>>


    @POST("mobile/tutorial-by-exetype")
    fun tutotrials(@Body request: TutorialRequest): Single<ResponseBody<List<Tutorials>>>

    /**
     * Sends no body, so which user's tutorials come back depends on what the request carries
     * outside this declaration.
     */
    @POST("mobile/find-tutorial-userwise")
    fun userWiseTutorials(): Single<ResponseBody<List<Tutorials>>>

    @POST("mobile/view-tutorial-datewise")
    fun viewTutrialsDataWise(): Single<ResponseBody<ViewDateViseTutorials>>


    @POST("mobile/save-tutorial-trackment")
    fun saveTutorials(@Body saveTutorialsRequest: SaveTutorialsRequest): Single<ResponseBody<Any>>

    @POST("mobile/insert-tutorial-datewise")
    fun insertTutorialDateWise(@Body saveTutorialsRequest: InsertDatewiseRequest): Single<ResponseBody<Any>>


    /**
     * Uses the same request type as saveTutorials, and only the endpoint path tells the server to
     * delete rather than save.
     */
    @POST("mobile/delete-tutorial-trackment")
    fun deleteTutorials(@Body saveTutorialsRequest: SaveTutorialsRequest): Single<ResponseBody<Any>>

    /**
     * Unlike the other paths, this one has no mobile/ prefix.
     */
    @POST("logout")
    fun logout(): Single<ResponseBody<Any>>
}
