/*
 * Defines the session state shared across the app and the preference keys it is stored under.
 * AppSession implements it over preferences.
 */
package com.calvitia.app.core

import com.calvitia.app.data.model.response.User

interface Session {
    var apikey: String

    var user: User?

    var userToken: String

    var deviceToken: String

    var uuid: String

    var eventId: String

    var pIsLoggedIn: Boolean

    var pIsAppOpenedOnce: Boolean

    fun clearSession()



    companion object {

        // Also serves as the @Named qualifier for the injected API key in AppSession.
        const val API_KEY = "api-key"
        const val USER_SESSION = "token"
        const val USER = "User"
        const val DEVICE_TOKEN = "DEVICE_TOKEN"
        const val UUID = "UUID"
        const val EVENTID = "event_id"
        const val P_IS_LOGGED_IN = "P_IS_LOGGED_IN"
        const val P_IS_APP_OPENED_ONCE = "P_IS_APP_OPENED_ONCE"
    }
}
