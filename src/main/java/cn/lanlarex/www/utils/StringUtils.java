/*
 * Turns an object's declared fields into a query-style string or a string map via reflection, and
 * both builders log their result through LogUtils.d. The remaining helpers cover array lookup, map
 * formatting for logs and reading a text asset.
 */
package cn.lanlarex.www.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;


public class StringUtils {

  public static String toParamStr(Object obj) {
    return toParamStr(obj, null);
  }

  /**
   * Walks only the class's own declared fields, including static ones, in the order
   * getDeclaredFields returns them. Exclusion names match case-insensitively through inArrays.
   * Null values become "null", so fields a=1 and b=null give "a=1&b=null".
   */
  public static String toParamStr(Object obj, String[] excludeFields) {
    if (obj == null)
      return "";
    boolean isExclude = (excludeFields != null && excludeFields.length > 0) ? true : false;
    Field[] fields = obj.getClass().getDeclaredFields();

    StringBuffer params = new StringBuffer();

    for (Field field : fields) {

      field.setAccessible(true);

      if (isExclude && StringUtils.inArrays(excludeFields, field.getName()))
        continue;
      try {
        params.append(field.getName());
        params.append("=");
        params.append(String.valueOf(field.get(obj)));
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      }

      params.append("&");
    }
    // drop the trailing separator
    if (params.length() > 0) {
      params.deleteCharAt(params.length() - 1);
    }

    LogUtils.d("StringUtils", "params" + params.toString());

    return params.toString();
  }

  public static Map<String, String> buildParamMap(Map<String, String> map,Object obj) {
    return buildParamMap(map, obj, null);
  }

  public static Map<String, String> buildParamMap(Object obj, String[] excludeFields) {
    return buildParamMap(null, obj, excludeFields);
  }

  public static Map<String, String> buildParamMap(Object obj) {
    return buildParamMap(null, obj, null);
  }

  /**
   * Returns the given map, or a new HashMap when it is null; a null obj returns the map unchanged,
   * possibly null. CREATOR is skipped, as are values that are empty or stringify to "null",
   * including a field that really holds the text "null". Fields {name="", age=3, tag=null} add
   * only age="3", overwriting any existing key. The string buffer is only used for the log line.
   */
  public static Map<String, String> buildParamMap(Map<String, String> map,Object obj, String[] excludeFields) {
    if (obj == null)
      return map;
    if (map == null)
      map = new HashMap<>();
    boolean isExclude = (excludeFields != null && excludeFields.length > 0) ? true : false;
    Field[] fields = obj.getClass().getDeclaredFields();

    StringBuffer params = new StringBuffer();

    for (Field field : fields) {

      field.setAccessible(true);

      if (isExclude && StringUtils.inArrays(excludeFields, field.getName()))
        continue;

      if("CREATOR".equals(field.getName())){
        continue;
      }

      try {
        String value=String.valueOf(field.get(obj));
        if(TextUtils.isEmpty(value)){
          continue;
        }
        if("null".equals(value)){
          continue;
        }
        params.append(field.getName());
        params.append("=");
        params.append(value);

        params.append("&");

        map.put(field.getName(),value);
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      }

    }
    LogUtils.d("StringUtils", "params" + params.toString());

    return map;
  }

  /**
   * Case-insensitive match, so "Name" matches "name"; a null or empty array gives false.
   */
  public static boolean inArrays(String[] arrays, String key) {
    if (arrays == null || arrays.length == 0) {
      return false;
    }
    for (String a : arrays) {
      if (a.equalsIgnoreCase(key))
        return true;
    }

    return false;
  }

  /**
   * Unlike inArrays this match is case-sensitive. It returns the first matching index, or -1 when
   * nothing matches or the array is null or empty.
   */
  public static int arraysIndexOf(String[] arrays, String key) {
    if (arrays == null || arrays.length == 0) {
      return -1;
    }
    List<String> list = Arrays.asList(arrays);
    return list.indexOf(key);
  }

  /**
   * Meant for log output: each entry is followed by "  ||  ", including the last, so {a=1} gives
   * "a=1  ||  ". A null or empty map gives "".
   */
  public static String toString(Map<String, ? extends Object> params) {

    if (params == null || params.size() == 0)
      return "";

    StringBuffer buffer = new StringBuffer();
    Iterator<String> iterator = params.keySet().iterator();
    while (iterator.hasNext()) {
      String key = iterator.next();
      buffer.append(key);
      buffer.append("=");
      buffer.append(params.get(key));

      buffer.append("  ||  ");
    }

    return buffer.toString();
  }

  /**
   * Reads the asset as UTF-8 line by line and joins the lines without line breaks. It returns null
   * if the asset cannot be opened or read.
   */
  public static String readJsonFromAssets(Context context,String name){
    try {
      InputStreamReader isr = new InputStreamReader(context.getAssets().open(name), "UTF-8");
      BufferedReader br = new BufferedReader(isr);
      StringBuilder builder = new StringBuilder();
      String line ="";
      while ((line = br.readLine())!= null){
        builder.append(line);
      }
      br.close();
      isr.close();
      return builder.toString();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }
}
