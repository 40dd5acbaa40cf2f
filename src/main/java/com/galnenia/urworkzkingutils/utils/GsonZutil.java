/*
 * getJsonData reads the whole asset into memory, decodes it as UTF-8 and hands it to Gson as a
 * list of RegionModel; every failure ends in an empty list, so callers need no null or error
 * checks.
 */
package com.galnenia.urworkzkingutils.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnenia.urworkzkingutils.entity.RegionModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the provinces and cities bundled in the assets file "cities.json".
 */
public class GsonZutil {

    /**
     * The province list; empty if the asset cannot be read or parsed.
     */
    public static List<RegionModel> getJsonData(Context context) {
        InputStream in = null;
        try {
            in = context.getAssets().open("cities.json");
            // The buffer is sized by available() and filled by one read; only the bytes read are
            // decoded, and a read of -1 gives an empty string.
            byte[] buffer = new byte[in.available()];
            int read = in.read(buffer);
            String json = new String(buffer, 0, Math.max(read, 0), "UTF-8");
            List<RegionModel> regions = new Gson().fromJson(json, new TypeToken<List<RegionModel>>() {
            }.getType());
            // Gson returns null for empty input, so that case also becomes an empty list.
            return regions != null ? regions : new ArrayList<RegionModel>();
        } catch (IOException | RuntimeException e) {
            // The RuntimeException branch covers malformed JSON as well as other parse errors.
            e.printStackTrace();
            return new ArrayList<>();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
