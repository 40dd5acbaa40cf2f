package cn.lanlarex.www.db;

import android.database.Cursor;

import com.raizlabs.android.dbflow.d.b.f_2;
import com.raizlabs.android.dbflow.e.c_2;

public class ModelExistenceChecker {
    /**
     * True only if the first column of the first result row is positive. An empty result gives
     * false.
     */
    public static boolean hasRows(Class<? extends c_2> dbModelClass){
        Cursor cursor=new f_2()
                .b().a(dbModelClass).e();
        if(cursor.moveToNext()){
            return cursor.getInt(0) > 0;
        }
        return false;
    }
}
