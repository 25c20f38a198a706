/*
 * Groups shared constants: the IM key and three sizes, from small to large.
 */
package app.push

object ImConstants {

    /**
     * IMSdk的KEY
     */
    const val IM_KEY = "XBX-IM"

    /**
     * 小,中,大尺寸
     */
    const val SIZE_SMALL = 20

    const val SIZE_MEDIUM = 50

    const val SIZE_LARGE = 180

}
