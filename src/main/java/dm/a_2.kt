package dm

/**
 * Opt-in marker: using a declaration annotated with it produces a warning.
 */
@Suppress("DEPRECATION")
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.4")
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
public annotation class a_2
