/*
 * The two roles; UpgradeManager picks its app id from them.
 */
package app.util

enum class UserRole {
    TEACHER, USER
}
