/*
 * Two-argument callback whose action code picks the work. Codes 0 to 2 cast the arguments to a
 * Boolean and a NotificationMessage and return the result of the matching NotificationController
 * ignore method. Code 3 takes a platform name and a token.
 */
package com.cylemex.app.ui.message

import app.model.NotificationMessage

class NotificationCoroutineFunction(val action: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, element: Any?): Any? {
        return when (action) {
            0 -> NotificationController.ignoreItemVisibility(p1 as Boolean, element as NotificationMessage)
            1 -> NotificationController.ignoreBookVisibility(p1 as Boolean, element as NotificationMessage)
            2 -> NotificationController.ignoreVisibilityChange(p1 as Boolean, element as NotificationMessage)
            3 -> {
                val platform = p1 as String
                val token = element as String
                // Only the platform string Google writes the token under fcm_token and calls
                // WorkRequests.m(). Any other platform does nothing, and both cases return Unit.
                if (platform == "Google") {
                    val preferences = com.bumptech.glide.d.b
                        ?: throw UninitializedPropertyAccessException("lateinit property mPreferences has not been initialized")
                    preferences.edit().putString("fcm_token", token).apply()
                    app.work.WorkRequests.m()
                }
                Unit
            }
            else -> throw IllegalArgumentException("No such action: $action")
        }
    }

}
