/*
 * Renders a view into an ARGB_8888 bitmap at its unconstrained measured size, and writes bitmaps
 * as PNG files into a directory on external storage. saveBitmap reports success by whether the
 * file exists afterwards, deleting it when compression or writing fails.
 */
package com.app.domain.zkt.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ViewCapture {
    // 抓图

    public static Bitmap captureView(Context context, View view){
        // UNSPECIFIED lets the view take the size it asks for, so a view with no natural content
        // size can measure to 0, and createBitmap then throws.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        // 将view定位
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        //生成bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //利用bitmap生成画布
        Canvas canvas = new Canvas(bitmap);
        //把view中的内容绘制在画布上
        view.draw(canvas);
        canvas.save();
        return bitmap;
    }

    public static boolean isExternalStorageMounted() {
        // 判断SD卡是否存在，并且是否具有读写权限
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    // 保存
    public static boolean saveBitmap(Bitmap bt, String path, String fileName) {
        File file = null;
        // When storage is not mounted nothing is written and file stays null, so the method
        // returns false.
        if (isExternalStorageMounted()) {
            File fileDir = new File(path);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            // .png is always appended, so fileName must come without an extension: a name of a
            // gives a.png.
            file = new File(path, fileName + ".png");
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // A null bitmap or a failed compress deletes the partly written file, so the
                // existence check below returns false.
                if (null != bt && bt.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    fos.flush();
                } else {
                    file.delete();
                }
            } catch (FileNotFoundException e) {
                file.delete();
                e.printStackTrace();
            } catch (IOException e) {
                file.delete();
                e.printStackTrace();
            } finally {
                try {
                    if(null != fos){
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Success is judged by existence alone: true means the .png file is present in path.
        if(file != null && file.exists()){
            return true;
        }
        return false;
    }
}
