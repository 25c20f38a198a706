/*
 * Exposes a PublicSuffixDatabase's publicSuffixListBytes as a bound, mutable Kotlin property
 * reference. get and set call static members of PublicSuffixDatabase, passing the bound database
 * as the receiver.
 */
package publicsuffix

import kotlin.jvm.internal.MutablePropertyReference0Impl
import okhttp3.internal.publicsuffix.PublicSuffixDatabase

/**
 * Bound mutable reference to the publicSuffixListBytes property of a [PublicSuffixDatabase].
 */
class PublicSuffixListBytesRef(
    database: PublicSuffixDatabase,
) : MutablePropertyReference0Impl(
    database,
    PublicSuffixDatabase::class.java,
    "publicSuffixListBytes",
    "getPublicSuffixListBytes()[B",
    0,
) {
    /**
     * receiver is the database passed to the constructor, so the cast holds.
     */
    override fun get(): Any? = PublicSuffixDatabase.b(receiver as PublicSuffixDatabase)

    override fun set(value: Any?) {
        PublicSuffixDatabase.c(receiver as PublicSuffixDatabase, value as ByteArray?)
    }
}
