/*
 * Runtime-retained marker annotation with no members, applicable only to other annotation classes.
 */
package app.annotations

@Retention(kotlin.annotation.AnnotationRetention.RUNTIME)
@Target(kotlin.annotation.AnnotationTarget.ANNOTATION_CLASS)
@AllowedTargets(allowedTargets = [AnnotationTarget.ANNOTATION_CLASS])
annotation class DeclarationMarker
