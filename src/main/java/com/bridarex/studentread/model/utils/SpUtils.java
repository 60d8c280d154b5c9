/*
 * Wraps the private "user" SharedPreferences file in a process-wide singleton that stores and
 * reads Integer, Boolean, String, Float and Long values. Both methods pick the typed
 * SharedPreferences call by the value's simple class name. init must run once with a Context
 * before getInstance, which otherwise throws.
 */
package com.bridarex.studentread.model.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
    private SpUtils(Context context) {
        mSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SpUtils instance;

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new SpUtils(context);
        }
    }

    public static SpUtils getInstance() {
        if (instance == null) throw new RuntimeException("class should init!");
        return instance;
    }

    private static final String FILE_NAME = "user";
    /**
     * This is static but set in the private constructor; because init creates only one instance,
     * it is assigned once.
     */
    private static SharedPreferences mSharedPreferences;

    /**
     * 保存数据（支持Integer、Boolean、String、Float、Long）
     */
    public void saveData(String key, Object object) {
        // A null object throws NullPointerException here. An unsupported type such as Double
        // writes nothing but still commits an empty edit.
        String type = object.getClass().getSimpleName();
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    /**
     * 获取数据，类型由默认值决定（支持Integer、Boolean、String、Float、Long）
     */
    public Object getData(String key, Object object) {
        // The default decides which getter runs: getData("age", 0) calls getInt and returns an
        // Integer. An unsupported default returns null, and reading a key saved with a different
        // type throws ClassCastException.
        String type = object.getClass().getSimpleName();
        if ("Integer".equals(type)) {
            return mSharedPreferences.getInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            return mSharedPreferences.getBoolean(key, (Boolean) object);
        } else if ("String".equals(type)) {
            return mSharedPreferences.getString(key, (String) object);
        } else if ("Float".equals(type)) {
            return mSharedPreferences.getFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            return mSharedPreferences.getLong(key, (Long) object);
        }
        return null;
    }
}
