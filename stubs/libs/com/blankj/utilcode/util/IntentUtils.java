// Stand-in for AndroidUtilCode's IntentUtils (com.blankj.utilcode, not served for support apps): only the member zkt calls.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * An ACTION_SEND intent sharing the image file. From Android 7 the file goes out as a content
     * URI of the app's FileProvider (authority packageName + ".provider").
     */
    public static Intent getShareImageIntent(File image) {
        Context context = Utils.getApp();
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", image);
        } else {
            uri = Uri.fromFile(image);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
