// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib, not served for support apps): only the members zkt calls.
package com.luck.picture.lib.entity;

/**
 * One picked file.
 */
public class LocalMedia {

    private String path;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
