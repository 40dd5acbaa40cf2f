/*
 * Counts the rows of the given model's table and reports whether the count is above zero, closing
 * the cursor in the finally block whichever way it returns.
 */
package cn.lanlarex.www.db;

import android.database.Cursor;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class ModelExistenceChecker {
    public static boolean hasRows(Class<? extends BaseModel> dbModelClass){
        Cursor cursor=new Select()
                .count().from(dbModelClass).query();
        try {
            // An empty result gives false.
            if(cursor.moveToNext()){
                return cursor.getInt(0) > 0;
            }
            return false;
        } finally {
            cursor.close();
        }
    }
}
