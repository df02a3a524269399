// Stand-in for PictureSelector's PictureSelectionModel (com.luck.picture.lib, not served for support apps): only the members zkt calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

/**
 * The options of one pick. The system picker draws its own screen and hands back the files as
 * they are, so only the media type and whether more than one file may be picked reach it; the
 * other options (grid, preview, camera, compression) are accepted and have no effect there.
 */
public class PictureSelectionModel {

    private final Activity mActivity;
    private final int mMimeType;
    private int mMaxSelectNum = 9;

    PictureSelectionModel(Activity activity, int mimeType) {
        mActivity = activity;
        mMimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    /**
     * @param selectionMode 1 single, 2 multiple
     */
    public PictureSelectionModel selectionMode(int selectionMode) {
        if (selectionMode == 1) {
            mMaxSelectNum = 1;
        }
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean isZoomAnim) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    /**
     * Opens the system picker; its answer comes to the activity's onActivityResult with
     * requestCode, for PictureSelector.obtainMultipleResult.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType());
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectNum > 1);
        mActivity.startActivityForResult(intent, requestCode);
    }

    private String mimeType() {
        switch (mMimeType) {
            case 1:
                return "image/*";
            case 2:
                return "video/*";
            case 3:
                return "audio/*";
            default:
                return "*/*";
        }
    }
}
