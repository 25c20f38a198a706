package app.course

/**
 * 不携带任何数据的占位类
 */
class Placeholder
