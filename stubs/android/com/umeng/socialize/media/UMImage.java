// Stand-in for Umeng Share's UMImage: an image to share, given by URL or as encoded bytes.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;
    private final byte[] data;

    public UMImage(Context context, String url) { this.url = url; this.data = null; }

    public UMImage(Context context, byte[] data) { this.url = null; this.data = data; }
}
