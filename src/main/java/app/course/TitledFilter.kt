/*
 * Immutable filter option; every property has a default, so it can be built with no arguments.
 */
package app.course

class TitledFilter(
    /**
     * 标题
     */
    val title: String = "",
    val showAll: Boolean = false,
    val id: Int = 0
)
