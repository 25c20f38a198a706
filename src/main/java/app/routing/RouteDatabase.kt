/*
 * Records failed routes in an insertion-ordered set, so callers can check a route before using it
 * and remove it once it succeeds.
 */
package app.routing

import okhttp3.Route
import java.util.LinkedHashSet

class RouteDatabase {
    @Synchronized
    fun removeFailedRoute(route: Route) {
        failedRoutes.remove(route)
    }

    @Synchronized
    fun addFailedRoute(failedRoute: Route) {
        failedRoutes.add(failedRoute)
    }

    @Synchronized
    fun isFailedRoute(route: Route): Boolean {
        return failedRoutes.contains(route)
    }

    /**
     * Every access goes through the synchronized methods.
     */
    private val failedRoutes: MutableSet<Route> = LinkedHashSet()
}
