package parcel

/**
 * BINARY: 注解被编译进字节码文件，但VM在运行时不可见
 */
@Retention(AnnotationRetention.BINARY)
@Target(allowedTargets = [AnnotationTarget.CLASS])
internal annotation class BinaryClassMarker
