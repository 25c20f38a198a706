/*
 * Rationale dialog for the PermissionX library. It lists the permission groups behind the
 * requested permissions, shows a message that depends on isForwardToSettings, and exposes its own
 * confirm and cancel buttons and the permission list through the RationaleDialog getters. onCreate
 * inflates the binding first, then fills in the text, adds one row per distinct group and sizes
 * the window. The button getters read the lateinit binding, so they only work after onCreate.
 */
package ui.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.R
import app.ui.ext.AppContext
import com.permissionx.guolindev.dialog.RationaleDialog
import com.permissionx.guolindev.dialog.permissionMapOnQ
import com.permissionx.guolindev.dialog.permissionMapOnR
import ui.binding.DialogDefaultPermissionBinding
import ui.binding.ItemPermissionBinding

class PermissionDialog(
    context: Context,
    private val permissions: List<String>,
    isForwardToSettings: Boolean = false
) : RationaleDialog(context, R.style.PermissionDialog) {

    private lateinit var binding: DialogDefaultPermissionBinding

    /**
     * Dialog tips.
     */
    private val message = AppContext.getString(if (isForwardToSettings) R.string.permission_forward_to_settings else R.string.permission_request)

    override fun getPositiveButton(): View {
        return binding.positiveBtn
    }

    override fun getNegativeButton(): View {
        return binding.negativeBtn
    }

    override fun getPermissionsToRequest(): List<String> {
        return permissions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDefaultPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindViews()
        addPermissionGroups()
        adjustWindowWidth()
    }

    /**
     * Add permission group views.
     */
    private fun addPermissionGroups() {
        // Tracks the groups already shown, so several permissions from one group produce a single
        // row. For example, two permissions that map to the same group add only one row.
        val permissionGroups = mutableSetOf<String>()
        val currentVersion = Build.VERSION.SDK_INT
        // Rows appear in the order of the first permission from each group in permissions.
        for (permission in permissions) {
            // Android Q and newer use predefined group maps, older versions ask the package manager
            val group = when (currentVersion) {
                // On Q and newer the maps may have no entry, giving null. That permission then gets no
                // row.
                Build.VERSION_CODES.Q -> permissionMapOnQ[permission]
                in Build.VERSION_CODES.R..Int.MAX_VALUE -> permissionMapOnR[permission]
                else -> context.packageManager.getPermissionInfo(permission, 0).group
            }
            if (group != null && !permissionGroups.contains(group)) {
                val permissionGroup = ItemPermissionBinding.inflate(layoutInflater, binding.permissionsLayout, false)
                // The label and icon come from the system's PermissionGroupInfo for that group
                // name, as a label resource and a drawable resource id.
                permissionGroup.permissionText.text = context.getString(context.packageManager.getPermissionGroupInfo(group, 0).labelRes)
                permissionGroup.permissionIcon.setImageResource(context.packageManager.getPermissionGroupInfo(group, 0).icon)
                binding.permissionsLayout.addView(permissionGroup.root)
                permissionGroups.add(group)
            }
        }
    }

    /**
     * Binding views with data.
     */
    private fun bindViews() {
        binding.messageText.text = message
        binding.positiveBtn.text = AppContext.getString(R.string.confirm)

        // The negative layout is made visible here explicitly, so the cancel button shows whatever
        // visibility the layout file gives it.
        binding.negativeLayout.visibility = View.VISIBLE
        binding.negativeBtn.text = AppContext.getString(R.string.cancel)
    }

    /**
     * Adjust window width according to screen orientation.
     */
    private fun adjustWindowWidth() {
        val widthPixels = context.resources.displayMetrics.widthPixels
        val heightPixels = context.resources.displayMetrics.heightPixels
        // Portrait screens use 70% of the width, and landscape or square screens use 60%. For
        // example, a 1080 px wide portrait screen gives 756 px, and a 2400 px wide landscape
        // screen gives 1440 px. Both branches also center the window.
        if (widthPixels < heightPixels) {
            this.window?.apply {
                val params = this.attributes
                this.setGravity(Gravity.CENTER)
                params.width = (widthPixels * 0.7).toInt()
                this.attributes = params
            }
        } else {
            this.window?.apply {
                val params = this.attributes
                this.setGravity(Gravity.CENTER)
                params.width = (widthPixels * 0.6).toInt()
                this.attributes = params
            }
        }
    }
}
