/*
 * Holds the count that OutlineAdapter formats into its row.
 */
package app.course.ui

class OutlineCountItem(val count: Int)
