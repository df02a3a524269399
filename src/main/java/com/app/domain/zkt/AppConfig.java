package com.app.domain.zkt;

import com.app.domain.zkt.base.BaseApplication;

import java.io.File;

/**
 * App-wide settings and paths.
 */
public class AppConfig {

    /**
     * The app's server (its own backend and the place searches). Set with the system property
     * "zkt.server", e.g. -Dzkt.server=http://127.0.0.1:8321/ (must end with "/").
     */
    public static String serverUrl = System.getProperty("zkt.server", "http://127.0.0.1:8321/");

    /**
     * City code of the last location fix.
     */
    public static String cityCode;

    /**
     * The app's external cache directory (the internal one when there is none), assigned in
     * BaseApplication.onCreate.
     */
    public static String cacheDir;

    /**
     * Directory the Excel exports are written to.
     */
    public static String exportDir = appCacheDir() + File.separator + "export";

    /**
     * Directory the captured share image is saved to.
     */
    public static String imagePath = appCacheDir() + File.separator + "image";

    /**
     * The first use of this class is BaseApplication.onCreate assigning cacheDir, which runs the
     * initialisers above before that assignment, so they take the directory from the application
     * instance (already set then) and fall back to the temp directory when there is none.
     */
    private static String appCacheDir() {
        BaseApplication application = BaseApplication.getInstance();
        File dir = application == null ? null : application.getExternalCacheDir();
        return dir != null ? dir.getAbsolutePath() : System.getProperty("java.io.tmpdir");
    }
}
