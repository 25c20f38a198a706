/*
 * Declares a file-private log tag, visible only within this file.
 */
package viewmodel

private const val TAG = "HomeViewModel"
