/*
 * Collects "key = value" lines in a buffer, right-padding short keys to a fixed width. print
 * writes them as one info entry through xlog and clears the buffer, so the builder can be reused.
 */
package logging

import com.tencent.mars.xlog.Log

class LogBuilder (
    private val keyLength: Int,
) {

    private val buffer: StringBuilder = StringBuilder()

    // Spaces used to pad short keys up to keyLength
    private val padding: String = "                                                                                                    "

    fun append(
        key: String = "",
        value: String,
    ): LogBuilder {

        // An empty key logs the value on its own, with no " = ".
        if (key.isEmpty()) {
            buffer.append("$value \n")
        } else if (key.length < keyLength) {
            // With keyLength 50, the key "id" gets 48 spaces. The padding string must be at least
            // keyLength long, or subSequence throws.
            buffer.append("$key${padding.subSequence(0, keyLength - key.length)} = $value \n")
        } else {
            buffer.append("$key = $value \n")
        }
        return this
    }

    fun print(tag: String) {
        buffer.toString().also {
            Log.i(tag, it)
            buffer.clear()
        }
    }

    companion object {

        fun create(
            keyWidth: Int = 50,
        ): LogBuilder = LogBuilder(
            keyLength = keyWidth,
        )
    }
}
