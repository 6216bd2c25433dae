/*
 * Reads and writes typed values in one private preferences file named FILE_NAME. One group of
 * methods gets its Context from TailorxUiKIt.getContext(); the other group (the Pref-named methods
 * and the Context overloads of remove, clear and contains) takes it from the caller. Within one
 * application both groups open the same file, so a value written by one group is read by the
 * other. Every write goes through SharedPreferencesCompat.apply. With no context, getters return
 * the caller's default, setters do nothing, contains answers false and getAll answers null.
 */
package com.example.michael.esims.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.michael.esims.download.TailorxUiKIt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * @packageName: com.example.michael.esims.utils
 * @description: 本地缓存类
 */
public class PreferenceUtils {
    /**
     * Name of the file every method here uses; renaming it leaves values already stored under the
     * old name unread.
     */
    public static final String FILE_NAME = "tailorx_data";

    /**
     * Answers the stored string, or defaultObject when the key is absent or no context is set; a
     * key stored as another type makes SharedPreferences throw ClassCastException.
     */
    public static String getString(String key, String defaultObject) {
        if (TailorxUiKIt.getContext() != null) {
            SharedPreferences sp = TailorxUiKIt.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            return sp.getString(key, defaultObject);
        } else {
            return defaultObject;
        }
    }

    /**
     * With no context the value is dropped silently, so a later getString still returns its
     * default.
     */
    public static void setString(String key, String object) {
        if (TailorxUiKIt.getContext() != null) {
            SharedPreferences sp = TailorxUiKIt.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, object);
            SharedPreferencesCompat.apply(editor);
        }
    }

    /**
     * Same lookup as getString for a boolean; an absent key or missing context yields
     * defaultObject.
     */
    public static boolean getBoolean(String key, boolean defaultObject) {
        if (TailorxUiKIt.getContext() != null) {
            SharedPreferences sp = TailorxUiKIt.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            return sp.getBoolean(key, defaultObject);
        } else {
            return defaultObject;
        }
    }

    /**
     * Silently does nothing when no context is set.
     */
    public static void setBoolean(String key, boolean object) {
        if (TailorxUiKIt.getContext() != null) {
            SharedPreferences sp = TailorxUiKIt.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(key, object);
            SharedPreferencesCompat.apply(editor);
        }
    }

    public static int getInt(String key, int defaultObject) {
        if (TailorxUiKIt.getContext() != null) {
            SharedPreferences sp = TailorxUiKIt.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            return sp.getInt(key, defaultObject);
        } else {
            // Example: with no context, getInt("count", 5) returns 5 even if 7 was stored earlier.
            return defaultObject;
        }
    }

    /**
     * Writes through SharedPreferencesCompat, so the value is visible to getters at once even
     * before it reaches disk.
     */
    public static void setInt(String key, int object) {
        if (TailorxUiKIt.getContext() != null) {
            SharedPreferences sp = TailorxUiKIt.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(key, object);
            SharedPreferencesCompat.apply(editor);
        }
    }

    /**
     * A key written with setInt cannot be read here; SharedPreferences does not convert int to
     * float and throws ClassCastException.
     */
    public static float getFloat(String key, float defaultObject) {
        if (TailorxUiKIt.getContext() != null) {
            SharedPreferences sp = TailorxUiKIt.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            return sp.getFloat(key, defaultObject);
        } else {
            return defaultObject;
        }
    }

    public static void setFloat(String key, float object) {
        if (TailorxUiKIt.getContext() != null) {
            SharedPreferences sp = TailorxUiKIt.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putFloat(key, object);
            SharedPreferencesCompat.apply(editor);
        }
    }

    /**
     * Longs are stored natively, so values beyond the int range, such as 3000000000L, come back
     * unchanged.
     */
    public static long getLong(String key, long defaultObject) {
        if (TailorxUiKIt.getContext() != null) {
            SharedPreferences sp = TailorxUiKIt.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            return sp.getLong(key, defaultObject);
        } else {
            return defaultObject;
        }
    }

    public static void setLong(String key, long object) {
        if (TailorxUiKIt.getContext() != null) {
            SharedPreferences sp = TailorxUiKIt.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(key, object);
            SharedPreferencesCompat.apply(editor);
        }
    }

    /**
     * 删除
     */
    public static void remove(String key) {
        // Removing an absent key changes nothing; afterwards every getter returns its default for
        // this key.
        if (TailorxUiKIt.getContext() != null) {
            SharedPreferences sp = TailorxUiKIt.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(key);
            SharedPreferencesCompat.apply(editor);
        }
    }

    /**
     * 清除所有数据
     */
    public static void clear() {
        // Empties the whole file, including values written through the caller-context methods,
        // since both groups share FILE_NAME.
        if (TailorxUiKIt.getContext() != null) {
            SharedPreferences sp = TailorxUiKIt.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            SharedPreferencesCompat.apply(editor);
        }
    }

    /**
     * 查询某个key是否存在
     */
    public static boolean contains(String key) {
        if (TailorxUiKIt.getContext() != null) {
            SharedPreferences sp = TailorxUiKIt.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            return sp.contains(key);
        } else {
            // This false cannot be told apart from a key that is simply absent.
            return false;
        }
    }

    /**
     * 获取存缓存的数据
     */
    public static Map<String, ?> getAll(Context context) {
        // Answers SharedPreferences' map of every stored entry; callers must handle null when no
        // context is set.
        if (TailorxUiKIt.getContext() != null) {
            SharedPreferences sp = TailorxUiKIt.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            return sp.getAll();
        } else {
            return null;
        }
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    private static class SharedPreferencesCompat {
        /**
         * Resolved once, when the nested class is first used, so the reflective lookup happens
         * only on the first write.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * Answers Editor.apply found by reflection, or null when the platform's Editor has no such
         * method.
         */
        private static Method findApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }

        /**
         * Prefers apply, which updates memory at once and writes to disk in the background; if the
         * method is absent or the reflective call throws, commit runs instead and writes
         * synchronously on the calling thread.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                //正常方法
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    // Returning here keeps the commit below from writing the same edit a second
                    // time.
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
            }
            //万一SharedPreferences类的apply方法被去掉了，保证程序正常运行使用
            editor.commit();
        }
    }

    /**
     * 保存或获取一个String类型值
     */

    public static void setPrefString(Context context, final String key, final String value) {
        // Caller-context variant; a null context makes the call do nothing, and it works even when
        // TailorxUiKIt has no context yet.
        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences(FILE_NAME,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(key, value);
            SharedPreferencesCompat.apply(editor);
        }
    }

    public static String getPrefString(Context context, final String key,
                                       final String defaultValue) {
        // Starting from the default means a null context returns it unchanged.
        String result = defaultValue;
        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences(FILE_NAME,
                    Context.MODE_PRIVATE);
            result = settings.getString(key, defaultValue);
        }
        return result;
    }

    /**
     * A null context, an absent key and a stored false are not told apart when defaultValue is
     * false.
     */
    public static boolean getPrefBoolean(Context context, final String key,
                                         boolean defaultValue) {
        boolean result = defaultValue;
        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences(FILE_NAME,
                    Context.MODE_PRIVATE);
            result = settings.getBoolean(key, defaultValue);
        }
        return result;
    }

    /**
     * 保存或获取一个boolean类型值
     *
     * @param context getApplicationContext()
     * @param key     key
     * @param value   value
     */
    public static void setPrefBoolean(Context context, final String key,
                                      final boolean value) {
        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences(FILE_NAME,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(key, value);
            SharedPreferencesCompat.apply(editor);
        }
    }

    /**
     * Example: getPrefInt(ctx, "userId", -1) answers -1 until setPrefInt stores a value under
     * "userId".
     */
    public static int getPrefInt(Context context, final String key,
                                 final int defaultValue) {
        int result = defaultValue;
        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences(FILE_NAME,
                    Context.MODE_PRIVATE);
            result = settings.getInt(key, defaultValue);
        }
        return result;
    }

    /**
     * Ints and longs are separate types in SharedPreferences; a value stored here must be read
     * with getPrefInt or getInt, not a long getter.
     */
    public static void setPrefInt(Context context, final String key,
                                  final int value) {
        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences(FILE_NAME,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(key, value);
            SharedPreferencesCompat.apply(editor);
        }
    }

    public static float getPrefFloat(Context context, final String key,
                                     final float defaultValue) {
        float result = defaultValue;
        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences(FILE_NAME,
                    Context.MODE_PRIVATE);
            result = settings.getFloat(key, defaultValue);
        }
        return result;
    }

    public static void setPrefFloat(Context context, final String key,
                                    final float value) {
        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences(FILE_NAME,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putFloat(key, value);
            SharedPreferencesCompat.apply(editor);
        }
    }

    /**
     * Reading a key stored by setPrefInt throws ClassCastException instead of widening the int.
     */
    public static long getPrefLong(Context context, final String key,
                                   final long defaultValue) {
        long result = defaultValue;
        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences(FILE_NAME,
                    Context.MODE_PRIVATE);
            result = settings.getLong(key, defaultValue);
        }
        return result;
    }

    public static void setPrefLong(Context context, final String key,
                                   final long value) {
        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences(FILE_NAME,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putLong(key, value);
            SharedPreferencesCompat.apply(editor);
        }
    }

    /**
     * Like remove(String) but with the given context, so it works before TailorxUiKIt has one.
     */
    public static void remove(Context context, String key) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(key);
            SharedPreferencesCompat.apply(editor);
        }
    }

    /**
     * 清除所有数据
     *
     * @param context {@link Context}
     */
    public static void clear(Context context) {
        // Also removes everything written through the TailorxUiKIt-based methods, because both
        // groups share FILE_NAME.
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(
                    FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();
            SharedPreferencesCompat.apply(editor);
        }
    }

    /**
     * 查询某个key是否存在
     *
     * @param context {@link Context}
     * @param key key
     * @return boolean
     */
    public static boolean contains(Context context, String key) {
        // Starts false so a null context reports the key as absent.
        boolean result = false;
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                    Context.MODE_PRIVATE);
            result = sp.contains(key);
        }
        return result;
    }
}
