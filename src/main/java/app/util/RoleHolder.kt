package app.util

/**
 * 用户角色管理
 */
var role = UserRole.USER

/**
 * The role under one name, as the callers write it (RoleHolder.role, RoleHolder.getRole()).
 */
object RoleHolder {
    @get:JvmName("role")
    val role: UserRole get() = app.util.role
    fun getRole(): UserRole = role
}
