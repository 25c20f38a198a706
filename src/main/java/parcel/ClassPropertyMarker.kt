package parcel

/**
 * 同时作用于类与属性的可重复注解
 */
@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(allowedTargets = [AnnotationTarget.CLASS, AnnotationTarget.PROPERTY])
internal annotation class ClassPropertyMarker
