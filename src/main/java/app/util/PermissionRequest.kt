package app.util

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * A builder class for requesting runtime permissions.
 * This class simplifies the process of requesting permissions in Android
 * by providing a fluent API and handling the boilerplate code of the permission library.
 */
class PermissionRequest private constructor() {

    /**
     * Set only by the companion factories, so every instance has a host before start reads it.
     */
    private lateinit var optional: Option<*>

    /**
     * Never assigned by default; calling start before permissions throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var permissions: List<String>

    private var onAllGranted: (() -> Unit)? = null
    private var onDenied: ((List<String>) -> Unit)? = null
    private var onGranted: ((List<String>) -> Unit)? = null

    private fun bindFragment(fragment: Fragment): PermissionRequest {
        optional = FragmentOption(fragment)
        return this
    }

    private fun bindActivity(activity: FragmentActivity): PermissionRequest {
        optional = ActivityOption(activity)
        return this
    }

    fun onAllGranted(block: () -> Unit) = apply {
        onAllGranted = block
    }

    /**
     * Sets the callback invoked with the denied permissions.
     *
     * @param block The callback receiving the denied permissions.
     * @return The PermissionRequest instance.
     */
    fun onDenied(block: (List<String>) -> Unit) = apply {
        onDenied = block
    }

    fun onGranted(block: (List<String>) -> Unit) = apply {
        onGranted = block
    }

    /**
     * Sets the permissions to be requested.
     *
     * @param permission The permissions to be requested.
     * @return The PermissionRequest instance.
     */
    fun permissions(vararg permission: String) = apply {
        permissions = permission.asList()
    }

    /**
     * All three callbacks can fire for one result: a partial grant calls onGranted and onDenied, a
     * full grant calls onAllGranted and onGranted.
     */
    fun start() {
        // Anything that is not a FragmentActivity is cast to Fragment, so a host of another type
        // fails here with ClassCastException.
        val builder = when (val host = optional.get()) {
            is FragmentActivity -> {
                val activity = host
                val context = activity as Context
                com.permissionx.guolindev.PermissionX.init(activity).permissions(permissions).attachRationale(context)
            }

            else -> {
                val fragment = host as Fragment
                // requireContext throws if the fragment is not attached, so start must run while
                // it is added.
                val context = fragment.requireContext()
                com.permissionx.guolindev.PermissionX.init(fragment).permissions(permissions).attachRationale(context)
            }
        }

        builder.request(object : com.permissionx.guolindev.callback.RequestCallback {
            override fun onResult(
                allGranted: Boolean,
                grantedList: List<String>,
                deniedList: List<String>
            ) {
                // Each callback is checked separately rather than as else-branches, so they are
                // not mutually exclusive.
                if (allGranted) { onAllGranted?.invoke() }
                if (grantedList.isNotEmpty()) { onGranted?.invoke(grantedList) }
                // Empty lists are skipped, so onDenied never receives an empty list.
                if (deniedList.isNotEmpty()) { onDenied?.invoke(deniedList) }
            }
        })
    }

    companion object {
        /**
         * Only entry points; the constructor is private so a host is always bound before use.
         */
        fun fromFragment(fragment: Fragment) = PermissionRequest().bindFragment(fragment)
        fun fromActivity(activity: FragmentActivity) = PermissionRequest().bindActivity(activity)
    }

}
