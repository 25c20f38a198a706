/*
 * Base for DataHandler implementations that hold their Activity only weakly.
 */
package share

import android.app.Activity
import java.lang.ref.WeakReference

abstract class ActivityDataHandler(context: Activity) : DataHandler {

    val activityRef = WeakReference<Activity>(context)

}
