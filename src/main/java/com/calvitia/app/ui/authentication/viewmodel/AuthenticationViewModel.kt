/*
 * Exposes login, sign-up, password reset, tutorial and logout calls to the UI. Each request method
 * passes its arguments to the injected UserRepository and subscribes with the BaseViewModel helper
 * withLiveData, tied to one APILiveData field. Screens therefore observe that field instead of
 * reading a return value. getVocalHealthList makes no repository call and builds its list only
 * from app resources.
 */
package com.calvitia.app.ui.authentication.viewmodel

import android.content.Context
import com.calvitia.app.R
import com.calvitia.app.base.APILiveData
import com.calvitia.app.base.repository.UserRepository
import com.calvitia.app.data.model.request.ForgotPasswordRequest
import com.calvitia.app.data.model.request.SignUpRequest
import com.calvitia.app.data.model.request.TutorialRequest
import com.calvitia.app.data.model.response.Login
import com.calvitia.app.data.model.response.Tutorials
import com.calvitia.app.data.model.response.User
import com.calvitia.app.ui.base.BaseViewModel
import javax.inject.Inject

class AuthenticationViewModel @Inject constructor(var userRepository: UserRepository) : BaseViewModel() {

    /**
     * Each APILiveData is built on first access, whether by an observer or a request, and then
     * kept for this view model's life, so all of them share one instance.
     */
    val loginLiveData: APILiveData<Login> by lazy { APILiveData<Login>() }
    val forgotPasswordLiveData: APILiveData<Any> by lazy { APILiveData<Any>() }
    val signUpLiveData: APILiveData<User> by lazy { APILiveData<User>() }
    val tutorialListLiveData: APILiveData<List<Tutorials>> by lazy { APILiveData<List<Tutorials>>() }
    val userWiseTutorialLiveData: APILiveData<Any> by lazy { APILiveData<Any>() }
    val logoutLiveData: APILiveData<Any> by lazy { APILiveData<Any>() }

    fun login(username: String, password: String) {
        // The first argument is the form-encoding content type; username and password go on
        // unchanged, and the outcome is routed into loginLiveData.
        userRepository.login("application/x-www-form-urlencoded", username, password)
            .subscribe(withLiveData<Login>(loginLiveData))
    }

    fun signup(request: SignUpRequest) {
        userRepository.signup(request)
            .subscribe(withLiveData(signUpLiveData))
    }

    fun forgotPassword(request: ForgotPasswordRequest) {
        userRepository.forgotPassword(request)
            .subscribe(withLiveData<Any>(forgotPasswordLiveData))
    }

    fun tutotrials(request: TutorialRequest) {
        // The outcome is routed into tutorialListLiveData, whose value type is a list of
        // Tutorials.
        userRepository.tutotrials(request)
            .subscribe(withLiveData(tutorialListLiveData))
    }

    fun logout() {
        // Takes no arguments; the outcome is routed into logoutLiveData, typed Any.
        userRepository.logout()
            .subscribe(withLiveData<Any>(logoutLiveData))
    }

    /**
     * Builds a new list on every call, with five entries in a fixed order. Names and descriptions
     * are read through the given Context, so they follow its locale. thumbnail and
     * thumbnailDetails hold drawable resource ids.
     */
    fun getVocalHealthList(context: Context): ArrayList<Tutorials> {
        val vocalHealthList = ArrayList<Tutorials>()

        vocalHealthList.add(Tutorials().apply {
            tutorialName = context.getString(R.string.label_what_to_it)
            thumbnail = R.drawable.image_vocal_health_1
            desc = context.getString(R.string.text_what_to_do)
            thumbnailDetails = R.drawable.image_vocal_health__details_1
        })

        vocalHealthList.add(Tutorials().apply {
            tutorialName = context.getString(R.string.label_what_not_to_eat)
            thumbnail = R.drawable.image_vocal_health_2
            desc = context.getString(R.string.text_what_not_to_eat)
            thumbnailDetails = R.drawable.image_vocal_health_details_2
        })

        vocalHealthList.add(Tutorials().apply {
            tutorialName = context.getString(R.string.label_best_thing_for)
            thumbnail = R.drawable.image_vocal_health_3
            // This entry and the two after it carry an empty description.
            desc = ""
            thumbnailDetails = R.drawable.image_vocal_health__details_3
        })

        vocalHealthList.add(Tutorials().apply {
            tutorialName = context.getString(R.string.label_annis_top_5_tip)
            thumbnail = R.drawable.image_vocal_health_4
            desc = ""
            thumbnailDetails = R.drawable.image_vocal_health_details_4
        })

        vocalHealthList.add(Tutorials().apply {
            tutorialName = context.getString(R.string.label_annis_special_brew)
            thumbnail = R.drawable.image_vocal_health_5
            desc = ""
            thumbnailDetails = R.drawable.image_vocal_health_details_5
        })

        return vocalHealthList
    }

}
