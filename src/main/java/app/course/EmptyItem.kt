package app.course

/**
 * List marker for "no evaluations yet" in the teacher home list.
 */
class EmptyItem
