/*
 * Reads and writes single values in a named, private SharedPreferences file. put and get choose
 * the typed accessor from the runtime class of the value or default. Every write goes through
 * SharedPreferencesCompat, which calls apply found by reflection and falls back to commit.
 */
package cn.lanlarex.www.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class SPUtils {
  
  /**
   * A null value is ignored. Types other than String, Integer, Boolean, Float and Long are stored
   * as toString(), so they can only be read back with a String default. Any exception during the
   * write is swallowed.
   */
  public static void put(Context context, String fileName, String key, Object object) {

    if (object == null) {
      return;
    }
    try {
      SharedPreferences sp = context.getSharedPreferences(fileName,
          Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = sp.edit();

      if (object instanceof String) {
        editor.putString(key, (String) object);
      } else if (object instanceof Integer) {
        editor.putInt(key, (Integer) object);
      } else if (object instanceof Boolean) {
        editor.putBoolean(key, (Boolean) object);
      } else if (object instanceof Float) {
        editor.putFloat(key, (Float) object);
      } else if (object instanceof Long) {
        editor.putLong(key, (Long) object);
      } else {
        editor.putString(key, object.toString());
      }

      SharedPreferencesCompat.apply(editor);
    } catch (Exception e) {
    }

  }

  /**
   * The default's class picks the getter, so a default of 0 calls getInt. A null default or one of
   * another type, such as a Double, returns null. If the stored value has a different type, the
   * getter's ClassCastException is caught and null is returned instead of the default.
   */
  public static Object get(Context context,  String fileName,String key,
      Object defaultObject) {
	SharedPreferences sp = context.getSharedPreferences(fileName,
	    Context.MODE_PRIVATE);
	try {
	    if (defaultObject instanceof String) {
	      return sp.getString(key, (String) defaultObject);
	    } else if (defaultObject instanceof Integer) {
	      return sp.getInt(key, (Integer) defaultObject);
	    } else if (defaultObject instanceof Boolean) {
	      return sp.getBoolean(key, (Boolean) defaultObject);
	    } else if (defaultObject instanceof Float) {
	      return sp.getFloat(key, (Float) defaultObject);
	    } else if (defaultObject instanceof Long) {
	      return sp.getLong(key, (Long) defaultObject);
	    }
	} catch (Exception e) {
	}
return null;
  }

  public static void remove(Context context, String fileName,String key) {
    SharedPreferences sp = context.getSharedPreferences(fileName,
        Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.remove(key);
    SharedPreferencesCompat.apply(editor);
  }

  public static void clear(Context context, String fileName) {
    SharedPreferences sp = context.getSharedPreferences(fileName,
        Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.clear();
    SharedPreferencesCompat.apply(editor);
  }

  public static boolean contains(Context context, String fileName,String key) {
    SharedPreferences sp = context.getSharedPreferences(fileName,
        Context.MODE_PRIVATE);
    return sp.contains(key);
  }

  /**
   * The returned map holds every entry of the file, keyed by preference key.
   */
  public static Map<String, ?> getAll(Context context, String fileName) {
    SharedPreferences sp = context.getSharedPreferences(fileName,
        Context.MODE_PRIVATE);
    return sp.getAll();
  }

  private static class SharedPreferencesCompat {
    /**
     * Looked up once when the nested class is first loaded, and shared by all later writes.
     */
    private static final Method sApplyMethod = findApplyMethod();

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Method findApplyMethod() {
      try {
        Class clz = SharedPreferences.Editor.class;
        return clz.getMethod("apply");
      } catch (NoSuchMethodException e) {
      }

      return null;
    }

    /**
     * Uses the reflected asynchronous apply when it was found and invoked without error. Otherwise
     * it falls through to the synchronous commit, so a write is still attempted.
     */
    public static void apply(SharedPreferences.Editor editor) {
      try {
        if (sApplyMethod != null) {
          sApplyMethod.invoke(editor);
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
