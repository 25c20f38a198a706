package app.course

/**
 * 携带类型标识的容器
 *
 * @property type 类型标识
 */
class TypeHolder(val type: Int)
