// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): in-process replacement, see ImServer.
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** An image: the sender sees its local path; sending "uploads" it as a file:// URL in three sizes. */
public class V2TIMImageElem {
    private final String path;
    private final List<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    /** Fills the image list from the file; false when there is no such file. */
    boolean upload() {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        imageList.clear();
        // All three entries get the file's own width, height and URL; the SDK's thumb and large
        // images are scaled copies at server URLs.
        for (int type = V2TIMImage.V2TIM_IMAGE_TYPE_ORIGIN; type <= V2TIMImage.V2TIM_IMAGE_TYPE_LARGE; type++) {
            imageList.add(new V2TIMImage(type, Math.max(options.outWidth, 0), Math.max(options.outHeight, 0),
                    "file://" + file.getAbsolutePath()));
        }
        return true;
    }

    public static class V2TIMImage {
        public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
        public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
        public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

        private final int type;
        private final int width;
        private final int height;
        private final String url;

        V2TIMImage(int type, int width, int height, String url) {
            this.type = type;
            this.width = width;
            this.height = height;
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }
    }
}
