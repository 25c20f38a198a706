package app.common;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 文件路径解析工具类
 */
public final class FilePathResolver {

    /**
     * 根据 uri、selection 查询 data 列内容
     *
     * @param cr            content resolver
     * @param uri           uri of resource
     * @param selection     selection clause
     * @return The content within _data column
     */
    private static String queryDataColumn(ContentResolver cr, Uri uri,
                                          String selection) {
        // Stays empty when the cursor is null or has no first row, so callers get "" rather than
        // null on a failed lookup.
        String dataPath = "";
        Cursor cursor = cr.query(uri, null, selection, null, null);
        if (null != cursor && cursor.moveToFirst()) {
            // 图片、音频、视频均使用同一 _data 列
            if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI) {
            } else if (uri == MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) {
            } else if (uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI) {
            }

            // Reads the _data column on the first row only. The cursor is never closed here.
            dataPath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
        }

        return dataPath;
    }

    /**
     * 获取 uri 对应文件的路径
     *
     * @param context The current Context
     * @param uri     The uri of resource
     * @return 文件的路径
     */
    public static String getPath(Context context, Uri uri) {
        String path = "";
        // Below KitKat the uri is queried directly, with no document handling.
        if (isKitKatOrAbove())
            path = getPathFromDocument(context, uri);
        else
            path = queryDataColumn(context.getContentResolver(), uri, null);

        return path;
    }

    /**
     * 获取 api 19 及以上版本的文件的路径
     */
    private static String getPathFromDocument(Context context, Uri uri) {
        String path = "";

        // A null context or uri gives "" rather than throwing.
        if (null == context || null == uri)
            return path;

        // Content and file schemes are checked before the document check, but a document uri with
        // the content scheme skips the first branch and reaches the document check.
        if (isContentScheme(uri) && !isDocumentUri(context, uri)) {
            // For this authority the last path segment is returned as the path, with no query
            // made.
            if (!isGooglePhotosUri(uri.getAuthority()))
                path = queryDataColumn(context.getContentResolver(), uri, null);
            else
                path = uri.getLastPathSegment();
        } else if (isFileScheme(uri)) {
            path = uri.getPath();
        } else if (isDocumentUri(context, uri)) {
            // if document uri
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if (isMediaDocument(authority)) {
                String[] split = docId.split(":");
                // Only ids of the form "type:id" are handled. Any other form leaves the path
                // empty.
                if (split.length == 2) {
                    String type = split[0];
                    String _id = split[1];
                    // Falls back to the images table when the type is not image, video or audio.
                    Uri parseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    if ("image".equals(type)) {
                        parseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        parseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        parseUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }

                    // Concatenated rather than bound through selection arguments. It assumes the
                    // part after the colon is a numeric id.
                    String query = "_id = " + _id;

                    path = queryDataColumn(context.getContentResolver(),
                            parseUri, query);
                }
            } else if (isDownloadsDocument(authority)) {
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        Long.valueOf(docId));

                path = queryDataColumn(context.getContentResolver(),
                        contentUri, null);
            } else if (isExternalStorageDocument(authority)) {
                String[] split = docId.split(":");
                if (split.length == 2) {
                    String type = split[0];
                    String _id = split[1];
                    if ("primary".equalsIgnoreCase(type)) {
                        // Only the "primary" volume is resolved, as the external storage directory
                        // plus the relative path after the colon. Other volumes give "".
                        path = Environment.getExternalStorageDirectory() + "/"
                                + _id;
                    }
                }
            }
        }

        return path;
    }

    private static boolean isKitKatOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    private static boolean isContentScheme(Uri uri) {
        return uri != null && "content".equalsIgnoreCase(uri.getScheme());
    }

    /**
     * @param context The current Context
     * @param uri     The Uri to check
     * @return Whether the Uri is a document Uri
     */
    private static boolean isDocumentUri(Context context, Uri uri) {
        return (null != context && null != uri)
                && DocumentsContract.isDocumentUri(context, uri);
    }

    /**
     * @return Whether the Uri authority is of a downloaded file.
     */
    private static boolean isDownloadsDocument(String uriAuthority) {
        return "com.android.providers.downloads.documents".equals(uriAuthority);
    }

    /**
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    private static boolean isExternalStorageDocument(String uriAuthority) {
        return "com.android.externalstorage.documents".equals(uriAuthority);
    }

    private static boolean isFileScheme(Uri uri) {
        return uri != null && "file".equalsIgnoreCase(uri.getScheme());
    }

    /**
     * @return Whether the Uri authority is GooglePhotos
     */
    private static boolean isGooglePhotosUri(String uriAuthority) {
        return "com.google.android.apps.photos.content".equals(uriAuthority);
    }

    /**
     * @return Whether the Uri authority is MediaProvider
     */
    private static boolean isMediaDocument(String uriAuthority) {
        return "com.android.providers.media.documents".equals(uriAuthority);
    }
}
