package app.ui

import app.ui.ext.AppContext
import com.fentetia.xbx.R

/**
 * Checks of the login and password forms: each returns the message to show, or null when the
 * value passes.
 */
object PasswordValidator {
    /**
     * Exactly eleven digits with the first a 1. Spaces or any prefix fail.
     */
    private val PHONE = Regex("^1\\d{10}$")

    fun validatePhone(phone: String): String? = when {
        phone.isEmpty() -> AppContext.getString(R.string.input_phone_please)
        !PHONE.matches(phone) -> AppContext.getString(R.string.phone_format_error)
        else -> null
    }

    fun validatePassword(password: String): String? = when {
        password.isEmpty() -> AppContext.getString(R.string.input_password_please)
        // Length is the only rule, so 8 characters of any kind pass.
        password.length < 8 -> AppContext.getString(R.string.at_least_8_words)
        else -> null
    }
}
