package app.course

/**
 * List marker for the divider row of the home list, drawn by AboutAdapter.
 */
class HomeDivider
