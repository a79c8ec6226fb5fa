/*
 * Supplies the reusable UPDATE that sets IS_COMPLETED and DATE on one MY_HUJ_UMRAH row.
 * updateCompleted binds the value, the date and the row id as parameters 1, 2 and 3.
 */
package com.hl.deeniyat.hajumrah.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class MyHajUmrahUpdateStatement extends SharedSQLiteStatement {
    MyHajUmrahUpdateStatement(HajUmrahDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "Update MY_HUJ_UMRAH set IS_COMPLETED = ?, DATE = ? where _id = ?";
    }

    final HajUmrahDaoImpl dao;
}
