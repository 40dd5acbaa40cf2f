package com.galnenia.urworkzkingutils.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads text files bundled in the app's assets.
 */
public class AssetsReaderUtils {

    /**
     * The non-empty lines of an asset text file (UTF-8); empty if the asset cannot be read.
     */
    public static String[] initAssets(Context context, String fileName) {
        List<String> lines = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (!TextUtils.isEmpty(line.trim())) {
                    lines.add(line.trim());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return lines.toArray(new String[0]);
    }
}
