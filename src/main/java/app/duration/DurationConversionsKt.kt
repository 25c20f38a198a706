/*
 * Private inline converters between Kotlin's experimental Duration and java.time.Duration, both
 * working through whole seconds plus a nanosecond part.
 */
package app.duration

import java.time.Duration
import kotlin.time.ExperimentalTime
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds

/**
 * For example, 1.5 s becomes ofSeconds(1, 500000000).
 */
@SinceKotlin("1.3")
@ExperimentalTime
private inline fun kotlin.time.Duration.toJavaDuration(): Duration = toComponents { seconds, nanoseconds ->
    Duration.ofSeconds(seconds, nanoseconds.toLong())
}

@SinceKotlin("1.3")
@ExperimentalTime
private inline fun Duration.toDoubleSeconds(): kotlin.time.Duration =
    seconds.seconds + nano.nanoseconds
