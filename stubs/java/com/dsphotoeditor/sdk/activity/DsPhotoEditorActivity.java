// Plain stand-in for the DS Photo Editor SDK's editor activity (named in the README): no editing.
// It copies the given picture (intent data) into a new file in the folder named by the
// "ds_photo_editor_output_directory" extra under external storage and returns that file's uri.
// The "ds_photo_editor_tools_to_hide" extra is ignored.
package com.dsphotoeditor.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DsPhotoEditorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File out = null;
        try {
            Uri source = getIntent().getData();
            String folder = getIntent().getStringExtra("ds_photo_editor_output_directory");
            File dir = folder == null ? Environment.getExternalStorageDirectory()
                    : new File(Environment.getExternalStorageDirectory(), folder);
            dir.mkdirs();
            out = new File(dir, "edited_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(source);
                 OutputStream os = new FileOutputStream(out)) {
                if (in == null) throw new java.io.IOException("no input");
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        } catch (Exception e) {
            if (out != null) out.delete();
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
