/*
 * Pairs a thing id with an integer type for Gson serialization.
 */
package app.model

import com.google.gson.annotations.SerializedName

class CollectRequest(
        @field:SerializedName("collectThingId") val collectThingId: String,
        @field:SerializedName("collectType") val collectType: Int
) {
    /**
     * These computed getters return the constants 1 and 2, for use as collectType.
     */
    companion object {
        val typeOne: Int
            get() = 1
        val typeTwo: Int
            get() = 2
    }
}
