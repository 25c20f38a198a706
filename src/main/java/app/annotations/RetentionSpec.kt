/*
 * Runtime-retained meta-annotation for annotation classes that holds one of this package's
 * retention levels, which defaults to RUNTIME.
 */
package app.annotations

@Retention(kotlin.annotation.AnnotationRetention.RUNTIME)
@Target(kotlin.annotation.AnnotationTarget.ANNOTATION_CLASS)
@AllowedTargets(allowedTargets = [AnnotationTarget.ANNOTATION_CLASS])
annotation class RetentionSpec(val value: AnnotationRetention = AnnotationRetention.RUNTIME)
