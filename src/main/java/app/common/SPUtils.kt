/*
 * Reads and writes SharedPreferences in private mode, with the global flag choosing one of two
 * named files. The token is always stored in the app-wide file. Writes use apply, so a read right
 * after a put sees the new value while the disk write happens later. Getters return the given
 * default, or 0 for ints, when a key is absent.
 */
package app.common

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value storage over SharedPreferences. `global` picks the app-wide file (login, guide,
 * privacy, token) over the file that holds the current user's profile.
 */
object SPUtils {
    /**
     * Renaming either file points every call at a new, empty file, and values stored under the old
     * name are no longer read.
     */
    private const val GLOBAL_FILE = "app_prefs"
    private const val USER_FILE = "user_prefs"
    private const val KEY_TOKEN = "token"

    fun getSharedPreferences(context: Context, global: Boolean): SharedPreferences =
        context.getSharedPreferences(if (global) GLOBAL_FILE else USER_FILE, Context.MODE_PRIVATE)

    /**
     * A stored null is returned as the default through ?:.
     */
    fun getString(context: Context, key: String, default: String = "", global: Boolean = false): String =
        getSharedPreferences(context, global).getString(key, default) ?: default

    fun getString(context: Context, key: String, global: Boolean): String = getString(context, key, "", global)

    /**
     * A null value removes the key, so putToken with null clears the token.
     */
    fun putString(context: Context, key: String, value: String?, global: Boolean = false) =
        getSharedPreferences(context, global).edit().putString(key, value).apply()

    fun getBoolean(context: Context, key: String, default: Boolean, global: Boolean = false): Boolean =
        getSharedPreferences(context, global).getBoolean(key, default)

    fun putBoolean(context: Context, key: String, value: Boolean, global: Boolean = false) =
        getSharedPreferences(context, global).edit().putBoolean(key, value).apply()

    /**
     * A key holding a value that is not an int throws ClassCastException.
     */
    fun getInt(context: Context, key: String, global: Boolean): Int =
        getSharedPreferences(context, global).getInt(key, 0)

    fun remove(context: Context, key: String?, global: Boolean = false) =
        getSharedPreferences(context, global).edit().remove(key).apply()

    fun getToken(context: Context): String = getString(context, KEY_TOKEN, "", true)

    fun putToken(context: Context, token: String?) = putString(context, KEY_TOKEN, token, true)
}
