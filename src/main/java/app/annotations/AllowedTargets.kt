/*
 * Runtime-retained meta-annotation, allowed only on annotation classes, that records an array of
 * Kotlin annotation targets and also marks itself.
 */
package app.annotations

@Target(kotlin.annotation.AnnotationTarget.ANNOTATION_CLASS)
@Retention(kotlin.annotation.AnnotationRetention.RUNTIME)
@MustBeDocumented
@TypeMarker
@AllowedTargets(allowedTargets = [AnnotationTarget.ANNOTATION_CLASS])
annotation class AllowedTargets(val allowedTargets: Array<AnnotationTarget>)
