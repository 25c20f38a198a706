/*
 * Declares a documented marker annotation for constructors, classes and functions, stored in class
 * files but not visible at runtime.
 */
package app.net.http

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION
)
internal annotation class InternalHttpApi
