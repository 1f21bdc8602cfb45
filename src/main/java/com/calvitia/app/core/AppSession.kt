/*
 * Keeps the signed-in state in AppPreferences: each property reads and writes its own key from
 * Session, and the user object is stored as JSON via Gson. Only the user is also cached in memory.
 * The API key is injected once through the constructor and never written to preferences, so
 * clearing the session does not touch it.
 */
package com.calvitia.app.core

import com.google.gson.Gson
import com.calvitia.app.data.model.response.User

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class AppSession @Inject constructor(
    private val appPreferences: AppPreferences,
    @Named(Session.API_KEY)
    override var apikey: String
) : Session {

    private val gson: Gson = Gson()

    // Loaded from preferences on first access, then cached in memory
    override var user: User? = null
        get() {
            // Preferences are read only while the cache is null; once a user is loaded, later
            // reads come from memory.
            if (field == null) {
                val user = appPreferences.getString(Session.USER)
                field = gson.fromJson(user, User::class.java)
            }

            return field
        }
        set(user) {
            // Cache first, then persist. Setting null stores Gson's JSON for null and empties the
            // cache, so the next read goes back to preferences.
            field = user
            val userJson = gson.toJson(user)
            appPreferences.putString(Session.USER, userJson)
        }

    override
    /**
     * No cache here: each read and write goes straight to preferences.
     */
    var userToken: String
        get() = appPreferences.getString(Session.USER_SESSION)
        set(userSession) = appPreferences.putString(Session.USER_SESSION, userSession)


    override var deviceToken: String
        get() = appPreferences.getString(Session.DEVICE_TOKEN)
        set(deviceToken) = appPreferences.putString(Session.DEVICE_TOKEN, deviceToken)

    override var uuid: String
        get() = appPreferences.getString(Session.UUID)
        set(uuid) = appPreferences.putString(Session.UUID, uuid)
    override var eventId: String
        get() = appPreferences.getString(Session.EVENTID)
        set(eventId) = appPreferences.putString(Session.EVENTID, eventId)
    override var pIsLoggedIn: Boolean
        get() = appPreferences.getBoolean(Session.P_IS_LOGGED_IN)

        set(pIsLoggedIn) {
            appPreferences.putBoolean(Session.P_IS_LOGGED_IN, pIsLoggedIn)
        }


    override var pIsAppOpenedOnce: Boolean
        get() = appPreferences.getBoolean(Session.P_IS_APP_OPENED_ONCE)

        set(pIsAppOpenedOnce) {
            appPreferences.putBoolean(Session.P_IS_APP_OPENED_ONCE, pIsAppOpenedOnce)
        }


    /**
     * Setting user to null first empties the in-memory cache; clearAll alone would leave the
     * getter returning the old user.
     */
    override fun clearSession() {
        user = null
        appPreferences.clearAll()
    }

}
