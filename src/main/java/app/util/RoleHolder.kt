package app.util

/**
 * 用户角色管理
 */
var role = UserRole.USER
