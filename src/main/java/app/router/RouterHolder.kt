/*
 * Global Router; reading it before assignment throws UninitializedPropertyAccessException.
 */
package app.router

lateinit var Routers: Router
