package bean

/**
 * A copy of the upgrade SDK's pending-upgrade info (filled from its JSON by UpgradeManager).
 */
class UpgradeInfoBean {
    var title: String? = null
    var newFeature: String? = null
    var versionName: String? = null
    /**
     * Stays 0 when the JSON has no versionCode.
     */
    var versionCode: Int = 0
    var apkUrl: String? = null
    var fileSize: Long = 0
}
