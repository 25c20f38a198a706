/*
 * Source-only annotation for type usages, absent from compiled output.
 */
package parcel

@Retention(AnnotationRetention.SOURCE)
@Target(allowedTargets = [AnnotationTarget.TYPE])
internal annotation class SourceTypeMarker
