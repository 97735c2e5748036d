/*
 * Room generates the SQL access for the collect table from these annotated methods: all rows, a
 * lookup by mId, an upsert and a delete.
 */
package com.jk.office.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jk.office.db.bean.CollectBean;

import java.util.List;

@Dao
public interface CollectDao {
    @Query("SELECT * FROM collect")
    List<CollectBean> getAllData();

    /**
     * Null when the template is not collected.
     */
    @Query("SELECT * FROM collect WHERE mId = :id")
    CollectBean findCollectById(int id);

    /**
     * An mId that is already present overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCollect(CollectBean collectBean);

    /**
     * Rows are matched by the primary key mId.
     */
    @Delete
    void deleteCollect(CollectBean collectBean);
}
