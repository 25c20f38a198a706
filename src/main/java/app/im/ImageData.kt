/*
 * Holds an image's width and height array and an optional path.
 */
package app.im

class ImageData(val size: Array<Int>, val path: String?)
