/*
 * Holds one process-wide Room database over the UnicodeEntry, ContentEntity and MyHajUmrahEntity
 * tables and hands out its DAOs. getDatabase builds it lazily with double-checked locking, so the
 * context from the first call is the one used, and every later call gets that same instance
 * whatever context it passes.
 */
package com.hl.deeniyat.hajumrah.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.asset.AssetOpenHelperFactory;
import app.data.paging.PagingDatabase;
import app.core.unicode.data.model.UnicodeEntry;
import com.hl.deeniyat.hajumrah.dao.entity.ContentEntity;
import com.hl.deeniyat.hajumrah.dao.entity.MyHajUmrahEntity;

@Database(entities = {UnicodeEntry.class, ContentEntity.class, MyHajUmrahEntity.class}, version = 2, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase implements PagingDatabase {

    // Volatile so that a thread seeing it non-null outside the lock also sees a fully built
    // database.
    public volatile static AppDatabase instance;

    public static AppDatabase getDatabase(Context context){
        if(instance == null){
            synchronized (AppDatabase.class){
                if(instance == null){
                    instance = Room.databaseBuilder(context, AppDatabase.class, "appimages.png")
                            .openHelperFactory( new AssetOpenHelperFactory("androidassets", true))
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract HajUmrahDao getHajUmrahDao();
}
