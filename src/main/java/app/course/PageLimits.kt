/*
 * Shared page-size constants; the large one equals the page of 20 hard-coded in C2CHistoryLoader.
 */
package app.course

const val pageSizeSmall = 10

const val pageSizeLarge = 20
