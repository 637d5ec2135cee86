package com.cylemex.app.ui.settings.email

/**
 * The steps of the email screens: enter the address, enter the code sent to it, set a password.
 */
enum class EmailState {
    INPUT_EMAIL,
    VERIFY_CODE,
    SET_PASSWORD
}
