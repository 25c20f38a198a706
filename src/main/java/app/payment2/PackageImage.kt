/*
 * Pairs a package id with an image string for the parent stream.
 */
package app.payment2

class PackageImage(val packageId: String, val image: String)
