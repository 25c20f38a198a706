/*
 * Holds one local image path; its companion object is the add-tile's item.
 */
package app.image

class LocalImage(val path: String) {

    companion object

}
