/*
 * Stores app settings in one private SharedPreferences file named by NAME, reached through a
 * lazily created singleton. Typed put/get pairs write under plain keys or tag-plus-key keys. Each
 * write uses apply, so memory updates at once and disk is written asynchronously. getInstance must
 * first be called with a non-null context, and the device id is normalized the same way on save
 * and on read.
 */
package com.altavel.adsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPHelper {

    private static SPHelper instance;
    /**
     * Static and set only by the constructor to the application context. Every instance method
     * reads it, so the stored reference is not tied to any single activity.
     */
    private static Context context;

    public static final String ITIME = "ITIME";// 插屏显示间隔
    public static final String NTIME = "NTIME";// 信息流广告显示间隔
    public static final String VTIME = "VTIME";// 视频广告显示间隔
    public static final String BTIME = "BTIME";// 横幅广告显示间隔
    public static final String CTIME = "CTIME";// 原生插屏显示间隔
    public static final String STIME = "STIME";// 开屏显示间隔

    public static final String ICONT = "ICONT";// 插屏当前请求次数
    public static final String NCONT = "NCONT";// 信息流当前请求次数
    public static final String VCONT = "VCONT";// 视频当前请求
    public static final String BCONT = "BCONT";// 横幅当前请求
    public static final String CCONT = "CCONT";// 原生插屏当前请求
    public static final String SCONT = "SCONT";// 开屏当前请求

    public static final String DID = "altavel_did";//设备id
    public static final String OPENMDID = "OPENMDID";
    public static final String OAID = "OAID";//OAID
    public static final String VAID = "VAID";//VAID
    public static final String AAID = "AAID";//AAID

    public static final String SDCARD = "SDCARD";//SD卡授权
    public static final String NOADNUM = "NOADNUM";//无量广告请求间隔
    public static final String NOADWAIT = "NOADWAIT";//无量广告等待时间
    public static final String APPID = "appid";
    public static final String DEL_DIR_TIME = "DEL_DIR_TIME";
    public static final String LTD = "ltd";
    public static final String LGD = "lgd";

    private SPHelper(Context context) {
        SPHelper.context = context.getApplicationContext();
    }

    /**
     * Synchronized so threads racing on the first call cannot build two instances. A null context
     * before creation returns null, so callers must handle that. Once created, the context
     * argument of later calls is ignored.
     */
    public static synchronized SPHelper getInstance(Context context) {
        if (instance == null) {
            if (context != null) {
                instance = new SPHelper(context);
            }
        }
        return instance;
    }

    /**************************** **************SharedPreferences
     * 操作******************************************************
     */
    public static final String NAME = "Altavel";

    /**
     * Wipes every entry in the Altavel file, including the device id, intervals and request
     * counters.
     */
    public void clear() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // After this, getDid returns null until saveDid runs again.
        editor.clear();
        editor.apply();
    }

    /****************** 广告相关标识方法 **********************************/
    public String getDid() {
        // Normalizing on read as well covers ids written through putString(DID, ...) directly.
        String did = this.getString(DID, null);
        if (did != null) {
            did = did.replace("-", "").trim();
        }
        // A 36-character UUID loses its 4 hyphens and comes out at exactly 32 characters. Longer
        // values are cut to their first 32.
        if (did != null && did.length() > 32) {
            did = did.substring(0,32);
        }
        return did;
    }

    public void saveDid(String did) {
        if (did != null) {
            did = did.replace("-", "").trim();
        }
        if (did != null && did.length() > 32) {
            did = did.substring(0,32);
        }
        // A null did is passed through, and SharedPreferences treats putString with null as
        // removing the key.
        this.putString(DID, did);
    }

    /******************************** 常用基础操作方法 ******************************************/

    public SharedPreferences getSp() {
        // Every accessor goes through here, so all keys share the one file that clear empties.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void putString(String tag, String key, String value) {
        SharedPreferences sharedPreferences = this.getSp();
        // The tag and key are joined without a separator, so tag "a" with key "bc" hits the same
        // entry as tag "ab" with key "c", or as the two-argument putString("abc").
        sharedPreferences.edit().putString(tag + key, value).apply();
    }

    public String getString(String tag, String key, String defaultValue) {
        SharedPreferences sharedPreferences = this.getSp();
        return sharedPreferences.getString(tag + key, defaultValue);
    }

    public void putString(String key, String value) {
        SharedPreferences sharedPreferences = this.getSp();
        sharedPreferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        SharedPreferences sharedPreferences = this.getSp();
        return sharedPreferences.getString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        SharedPreferences sharedPreferences = this.getSp();
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        SharedPreferences sharedPreferences = this.getSp();
        // SharedPreferences throws ClassCastException if the key holds a value of another type, so
        // each key must keep one type.
        return sharedPreferences.getInt(key, defaultValue);
    }

    public void putInt(String tag, String key, int value) {
        SharedPreferences sharedPreferences = this.getSp();
        sharedPreferences.edit().putInt(tag + key, value).apply();
    }

    public int getInt(String tag, String key, int defaultValue) {
        SharedPreferences sharedPreferences = this.getSp();
        return sharedPreferences.getInt(tag + key, defaultValue);
    }

    public void putLong(String key, long value) {
        SharedPreferences sharedPreferences = this.getSp();
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        SharedPreferences sharedPreferences = this.getSp();
        return sharedPreferences.getLong(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences sharedPreferences = this.getSp();
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = this.getSp();
        return sharedPreferences.getBoolean(key, defaultValue);
    }

}
