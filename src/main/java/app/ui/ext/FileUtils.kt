package app.ui.ext

import android.net.Uri
import app.common.Uris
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
    return Uris.getUriRealPath(requireAppContext(), this)
}
