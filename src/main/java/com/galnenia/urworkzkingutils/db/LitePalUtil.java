package com.galnenia.urworkzkingutils.db;

import org.litepal.LitePal;

import java.util.List;

/**
 * Whole-table reads and deletes of the LitePal database.
 */
public class LitePalUtil {

    /**
     * Every stored row of the model class, in storage order.
     */
    public static <T> List<T> findAllData(Class<T> modelClass) {
        return LitePal.findAll(modelClass);
    }

    /**
     * Deletes every stored row of the model class; returns the number deleted.
     */
    public static int deleteAllData(Class<?> modelClass) {
        return LitePal.deleteAll(modelClass);
    }
}
