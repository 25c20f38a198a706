// Stand-in for uCrop's crop screen: no cropping UI; it copies the source content to the output uri
// unchanged and finishes with RESULT_OK and the output uri (RESULT_CANCELED if the copy fails).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri in = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI), out = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        ContentResolver resolver = getContentResolver();
        try (InputStream is = resolver.openInputStream(in); OutputStream os = resolver.openOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) os.write(buf, 0, n);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        } catch (Exception e) {
            android.util.Log.w("UCropActivity", "copy " + in + " -> " + out + " failed", e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
