package com.jk.office.db.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A collected template: its id, title, cover and type ("1" PPT, "2" Word, "3" Excel).
 */
@Entity(tableName = "collect")
public class CollectBean {
    @PrimaryKey
    public int mId;

    public String mTitle;

    public String mCover;

    public String mType;
}
