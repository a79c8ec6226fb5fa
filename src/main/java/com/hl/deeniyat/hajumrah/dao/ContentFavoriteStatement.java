/*
 * Supplies the reusable UPDATE that sets IS_FAVORITE on one CONTENTS row.
 * HajUmrahDaoImpl.updateFavorite binds the flag as parameter 1 and the row id as parameter 2.
 */
package com.hl.deeniyat.hajumrah.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ContentFavoriteStatement extends SharedSQLiteStatement {
    ContentFavoriteStatement(HajUmrahDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "Update CONTENTS set IS_FAVORITE = ? where _id = ?";
    }

    final HajUmrahDaoImpl dao;
}
