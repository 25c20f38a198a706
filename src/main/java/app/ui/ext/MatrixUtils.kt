/*
 * Builds rotation, scale and translation matrices, composes two of them with times, and reads a
 * matrix's nine values.
 */
package app.ui.ext

import android.graphics.Matrix

inline fun createRotate(degrees: Float, px: Float = 0F, py: Float = 0F): Matrix {
    val matrix = Matrix()
    matrix.setRotate(degrees, px, py)
    return matrix
}

inline fun createScale(sx: Float = 1F, sy: Float = 1F) = Matrix().apply { setScale(sx, sy) }

/**
 * Copies this before preConcat, so neither operand changes; the result maps a point through m
 * first, then through this.
 */
inline operator fun Matrix.times(m: Matrix) = Matrix(this).apply { preConcat(m) }

inline fun createTranslate(tx: Float = 0F, ty: Float = 0F) =
    Matrix().apply { setTranslate(tx, ty) }

/**
 * android的Matrix是一个3*3的矩阵，返回其按行排列的9个值
 */
inline fun Matrix.values(): FloatArray {
    val floatArray = FloatArray(9)
    getValues(floatArray)
    return floatArray
}
