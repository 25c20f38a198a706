/*
 * Reads the app's own version name from the package manager when this top-level value is first
 * initialized.
 */
package app.common

import app.ui.ext.AppContext

val versionName = AppContext.requireAppContext().packageManager
    .getPackageInfo(AppContext.requireAppContext().packageName, 0)
    .versionName
