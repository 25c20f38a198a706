package app.ui.ext

import android.net.Uri
import app.common.FilePathResolver as Uris
import top.zibin.luban.Luban
import java.io.File

/**
 * 同步方法，小于 [200] k 的文件不压缩
 */
inline fun File.compress(): File {
    // Blocks until compression finishes. ignoreBy is in KB; component1 takes the first, and only,
    // output file.
    return Luban.with(requireAppContext())
        .load(this)
        .ignoreBy(200)
        .get().component1()
}

/**
 * 同步方法，小于 [200] k 的文件不压缩
 */
inline fun List<File>.compress(): List<File> {
    // Output list follows the input order; each file under 200 KB is not compressed.
    return Luban.with(requireAppContext())
        .load(this)
        .ignoreBy(200)
        .get()
}

inline fun Uri.realPath(): String {
    return Uris.getPath(requireAppContext(), this)
}

/**
 * The file helpers under one name, as the callers write them (FileUtils.getRealPath(uri)).
 */
object FileUtils {
    fun getRealPath(uri: Uri): String = uri.realPath()
    fun compressFiles(files: List<File>): List<File> = files.compress()
}
