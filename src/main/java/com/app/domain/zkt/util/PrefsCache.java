/*
 * Stores simple values and Gson-serialized objects in one private SharedPreferences file named
 * after the package, reached through a lazily created singleton. init must be called with a
 * Context before the first getInstance, because the constructor opens the preferences from that
 * static context. Every entry lives under the caller's key plus a _data suffix, and getValue also
 * reads an optional key_limit long as an expiry time in milliseconds. putObject commits
 * synchronously, while putValue uses apply when the runtime offers it.
 */
package com.app.domain.zkt.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public class PrefsCache {
    private SharedPreferences prefs;
    private static PrefsCache instance;
    /**
     * Set by init and held statically; both the constructor and getPrefsName read it.
     */
    private static Context appContext;

    private PrefsCache() {
        try {
            if (appContext == null) {
                throw new Exception("PrefsCache not init in Application");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (prefs == null) {
            prefs = appContext.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        }
    }

    public static PrefsCache getInstance() {
        if (instance == null) {
            synchronized (PrefsCache.class) {
                if (instance == null) {
                    instance = new PrefsCache();
                }
            }
        }
        return instance;
    }

    public static void init(Context context) {
        appContext = context;
    }

    private static String getPrefsName() {
        // For a package a.b the file is named a.b_preferences.
        return appContext.getPackageName() + "_preferences";
    }
    /**
     * @param key 获得对象
     */
    public <T> T getObject(String key, Class<T> clazz) {
        // Objects share the _data suffix with simple values, so putValue and putObject with the
        // same key write the same entry.
        key += "_data";
        // A missing key yields an empty string, which Gson parses to null.
        String jsonString = prefs.getString(key, "");
        Gson gson = new Gson();
        return gson.fromJson(jsonString, clazz);
    }
    /**
     * @param key 获得对应值的简单类型存储
     * @param defaultValue 默认类型值
     */
    public Object getValue(String key, Object defaultValue) {
        // -1 means no limit was stored; only a positive limit already passed returns null, e.g.
        // limit 5000 with the clock at 6000.
        long limit = prefs.getLong(key + "_limit", -1);
        if (limit > 0 && limit < System.currentTimeMillis()) {
            return null;
        }
        // The type of defaultValue picks the typed getter, so it must match how the value was
        // stored; a default of any other type, including null, returns null.
        if (defaultValue instanceof String) {
            return prefs.getString(key + "_data", String.valueOf(defaultValue));
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key + "_data", (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key + "_data", (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key + "_data", (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key + "_data", (Long) defaultValue);
        }
        return null;
    }

    /**
     * @param key 获取数组类型，list、map、set等特殊类型
     * @param type 类型
     */
    public <T> T getObjectByType(String key, Type type) {
        // A Type lets Gson rebuild generic values such as a List of beans, which a plain Class
        // cannot express.
        key += "_data";
        String jsonString = prefs.getString(key, "");
        Gson gson = new Gson();
        return gson.fromJson(jsonString, type);
    }
    /**
     * @param key 存储格式化对象
     */
    public void putObject(String key,  Object object) {
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(object);
        // commit blocks until the write is stored, unlike the apply path that putValue takes.
        editor.putString(key + "_data", json).commit();
    }

    /**
     *  @param key 存储值
     */
    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        // A value of any other type, including null, writes nothing, yet the editor is still
        // applied.
        if (value instanceof String) {
            editor.putString(key + "_data", String.valueOf(value));
        } else if (value instanceof Integer) {
            editor.putInt(key + "_data", (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key + "_data", (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key + "_data", (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key + "_data", (Long) value);
        }
        EditorApplier.applyOrCommit(editor);
    }

    /**
     * Looks up Editor.apply once by reflection and falls back to a synchronous commit when the
     * method is absent or invoking it fails.
     */
    private static class EditorApplier {
        /**
         * Resolved when the nested class is first used, which is the first putValue call.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }

        public static void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                // apply queues the write and returns without waiting; any reflection failure falls
                // through to commit below.
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }
}
