/*
 * Declares the user and tutorial operations the data layer exposes, each returning a Single of
 * DataWrapper so callers get results in one wrapped form whichever service answers.
 * UserLiveDataSource is the shown implementation and maps each method to one endpoint.
 */
package com.calvitia.app.base.repository

import com.calvitia.app.base.DataWrapper
import com.calvitia.app.data.model.request.ForgotPasswordRequest
import com.calvitia.app.data.model.request.InsertDatewiseRequest
import com.calvitia.app.data.model.request.SaveTutorialsRequest
import com.calvitia.app.data.model.request.SignUpRequest
import com.calvitia.app.data.model.request.TutorialRequest
import com.calvitia.app.data.model.response.Login
import com.calvitia.app.data.model.response.Tutorials
import com.calvitia.app.data.model.response.User
import com.calvitia.app.data.model.response.ViewDateViseTutorials

import io.reactivex.Single

interface UserRepository {

    fun signup(request: SignUpRequest): Single<DataWrapper<User>>
    fun forgotPassword(request: ForgotPasswordRequest): Single<DataWrapper<Any>>
    fun tutotrials(request: TutorialRequest): Single<DataWrapper<List<Tutorials>>>
    /**
     * Takes no argument, so the user whose tutorials are returned is not chosen by the caller
     * here.
     */
    fun userWiseTutorials(): Single<DataWrapper<List<Tutorials>>>
    fun viewTutrialsDataWise(): Single<DataWrapper<ViewDateViseTutorials>>
    fun saveTutorials(saveTutorialsRequest: SaveTutorialsRequest): Single<DataWrapper<Any>>
    fun insertTutorialDateWise(saveTutorialsRequest: InsertDatewiseRequest): Single<DataWrapper<Any>>
    fun deleteTutorials(saveTutorialsRequest: SaveTutorialsRequest): Single<DataWrapper<Any>>
    fun logout(): Single<DataWrapper<Any>>
    /**
     * Credentials are passed as plain strings, with the content type chosen by the caller.
     */
    fun login(contentType: String, username: String, password: String): Single<DataWrapper<Login>>
}
