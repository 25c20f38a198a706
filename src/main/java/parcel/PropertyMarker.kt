/*
 * Source-only annotation for properties, discarded during compilation.
 */
package parcel

@Retention(AnnotationRetention.SOURCE)
@Target(allowedTargets = [AnnotationTarget.PROPERTY])
internal annotation class PropertyMarker
