/*
 * Declares the data access for CONTENTS and MY_HUJ_UMRAH. Two updates return how many rows they
 * changed, and two observers take raw SQL from the caller and rerun it whenever the table of the
 * listed entity is written. HajUmrahDaoImpl implements it.
 */
package com.hl.deeniyat.hajumrah.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.hl.deeniyat.hajumrah.dao.entity.ContentEntity;
import com.hl.deeniyat.hajumrah.dao.entity.MyHajUmrahEntity;

import java.util.List;

@Dao
public interface HajUmrahDao {
    @Query("Update CONTENTS set IS_FAVORITE = :isFavorite where _id = :contentsId")
    public int updateFavorite(int contentsId, int isFavorite);

    @Query("Update MY_HUJ_UMRAH set IS_COMPLETED = :value, DATE = :date where _id = :myHajUmrahId")
    public int updateCompleted(int myHajUmrahId, int value, String date);

    /**
     * observedEntities decides which table's writes refresh the LiveData; any other table the raw
     * query reads is not watched.
     */
    @RawQuery(observedEntities = {ContentEntity.class})
    public LiveData<List<ContentEntity>> observeContents(SupportSQLiteQuery query);

    @RawQuery(observedEntities = {MyHajUmrahEntity.class})
    public LiveData<List<MyHajUmrahEntity>> observeMyHajUmrah(SupportSQLiteQuery query);
}
