/*
 * Serves every user and tutorial call of the repository by forwarding it to a Retrofit service and
 * passing the returned Single through the inherited execute. Going by its types, execute turns a
 * Single of ResponseBody into a Single of DataWrapper. Login goes to the authentication service,
 * and every other call goes to the sign-up service. No method does local work, so request objects
 * reach the service unchanged and nothing is sent until the caller subscribes.
 */
package com.calvitia.app.base.datasource

import com.calvitia.app.base.BaseDataSource
import com.calvitia.app.base.DataWrapper
import com.calvitia.app.base.repository.UserRepository
import com.calvitia.app.base.service.AuthenticationService
import com.calvitia.app.base.service.SignUpService
import com.calvitia.app.core.Session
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

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton, so the injector hands the same instance to every consumer of the
 * repository within its component.
 */
@Singleton
class UserLiveDataSource @Inject constructor(private val authenticationService: AuthenticationService,
                                             private val signUpService: SignUpService,
                                             private val session: Session) : BaseDataSource(), UserRepository {


    /**
     * Same shape as each method below: build the service call, then adapt it with execute.
     * Subscription timing and error handling come from that chain.
     */
    override fun signup(request: SignUpRequest): Single<DataWrapper<User>> {
        return execute(signUpService.signup(request))
    }

    override fun forgotPassword(request: ForgotPasswordRequest): Single<DataWrapper<Any>> {
        return execute(signUpService.forgotPassword(request))
    }

    override fun tutotrials(request: TutorialRequest): Single<DataWrapper<List<Tutorials>>> {
        return execute(signUpService.tutotrials(request))
    }

    override fun userWiseTutorials(): Single<DataWrapper<List<Tutorials>>> {
        return execute(signUpService.userWiseTutorials())
    }

    override fun viewTutrialsDataWise(): Single<DataWrapper<ViewDateViseTutorials>> {
        return execute(signUpService.viewTutrialsDataWise())
    }

    override fun saveTutorials(saveTutorialsRequest: SaveTutorialsRequest): Single<DataWrapper<Any>> {
        return execute(signUpService.saveTutorials(saveTutorialsRequest))
    }

    override fun insertTutorialDateWise(insertDatewiseRequest: InsertDatewiseRequest): Single<DataWrapper<Any>> {
        return execute(signUpService.insertTutorialDateWise(insertDatewiseRequest))
    }

    override fun deleteTutorials(saveTutorialsRequest: SaveTutorialsRequest): Single<DataWrapper<Any>> {
        return execute(signUpService.deleteTutorials(saveTutorialsRequest))
    }

    /**
     * Only tells the server. The local session is left as it is, so callers that want a signed-out
     * state must clear it themselves.
     */
    override fun logout(): Single<DataWrapper<Any>> {
        return execute(signUpService.logout())
    }

    /**
     * The content type is passed through from the caller rather than fixed here.
     */
    override fun login(contentType: String, username: String, password: String): Single<DataWrapper<Login>> {
        return execute(authenticationService.login(contentType, username, password))
    }
}
