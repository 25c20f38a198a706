/*
 * Binary-retained annotation for type usages, stored in compiled output but not visible through
 * reflection.
 */
package parcel

@Retention(AnnotationRetention.BINARY)
@Target(allowedTargets = [AnnotationTarget.TYPE])
internal annotation class BinaryTypeMarker
