/*
 * The three connection states that the network monitor's stream emits.
 */
package app.common

enum class ConnectionType {
    NO_CONNECT, WIFI, MOBILE,
}
