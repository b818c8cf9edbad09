/*
 * Wraps an SQLite table keyed by the day string. saveData writes or overwrites a day,
 * getCurDataByDate and getAllDatas read rows back as StepEntity, and deleteCurData removes one
 * day.
 */
package com.prilatro.stepcounter.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prilatro.stepcounter.bean.StepEntity;

import java.util.ArrayList;
import java.util.List;

/** The steps of each day, one row a day, in the local database step.db. */
public class StepDataDao extends SQLiteOpenHelper {
    private static final String TABLE = "step";

    public StepDataDao(Context context) {
        super(context, "step.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Making curDate the PRIMARY KEY lets saveData's replace overwrite a day instead of adding
        // a second row; both columns are TEXT, so counts come back as strings.
        db.execSQL("CREATE TABLE " + TABLE + " (curDate TEXT PRIMARY KEY, totalSteps TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores the steps of that day, replacing what the day had. */
    public void saveData(StepEntity entity) {
        ContentValues values = new ContentValues();
        values.put("curDate", entity.getCurDate());
        values.put("totalSteps", entity.getSteps());
        // CONFLICT_REPLACE removes an existing row for the same day before inserting, so saving
        // 500 and then 800 for one day leaves only 800.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The row of that day, or null. */
    public StepEntity getCurDataByDate(String curDate) {
        Cursor c = getReadableDatabase().query(TABLE, null, "curDate = ?", new String[]{curDate}, null, null, null);
        try {
            // Reads columns by position, 0 for curDate and 1 for totalSteps, which matches the
            // CREATE TABLE order because all columns are queried.
            return c.moveToFirst() ? new StepEntity(c.getString(0), c.getString(1)) : null;
        } finally {
            c.close();
        }
    }

    public List<StepEntity> getAllDatas() {
        List<StepEntity> list = new ArrayList<>();
        // Ordered by curDate as text, so rows come out in string order of the day values.
        Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, "curDate");
        try {
            while (c.moveToNext()) {
                list.add(new StepEntity(c.getString(0), c.getString(1)));
            }
        } finally {
            c.close();
        }
        return list;
    }

    public void deleteCurData(String curDate) {
        getWritableDatabase().delete(TABLE, "curDate = ?", new String[]{curDate});
    }
}
