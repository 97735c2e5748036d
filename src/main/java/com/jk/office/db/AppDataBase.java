/*
 * Builds one Room database file, office.db, on first use and hands that same instance to every
 * caller. Its single table holds CollectBean rows, reached through collectDao.
 */
package com.jk.office.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.jk.office.base.BaseApp;
import com.jk.office.db.bean.CollectBean;

/**
 * The app's database of collected templates; queries must run off the main thread.
 */
@Database(entities = {CollectBean.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {
    private static volatile AppDataBase instance;

    public abstract CollectDao collectDao();

    public static AppDataBase instance() {
        // The volatile field lets this unlocked check skip the lock once the database exists. The
        // second check inside the lock stops two threads from each building one. BaseApp.context
        // must already be set.
        if (instance == null) {
            synchronized (AppDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(BaseApp.context, AppDataBase.class, "office.db")
                            .build();
                }
            }
        }
        return instance;
    }
}
