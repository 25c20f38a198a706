/*
 * Three retention levels used as the value type of RetentionSpec, separate from Kotlin's own
 * retention enum.
 */
package app.annotations

enum class AnnotationRetention {
    SOURCE,
    BINARY,
    RUNTIME
}
