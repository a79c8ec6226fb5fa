/*
 * Reads and updates the Haj and Umrah content tables through the DAO of the app database. Queries
 * are built at runtime so that topic, activity and rule columns are picked by the language suffix.
 * The list queries return the DAO's LiveData, and the two updates return the DAO's int result.
 */
package app.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;

import app.res.base.locale.Localizer;

import com.hl.deeniyat.hajumrah.dao.AppDatabase;
import com.hl.deeniyat.hajumrah.dao.HajUmrahDao;
import com.hl.deeniyat.hajumrah.dao.entity.ContentEntity;
import com.hl.deeniyat.hajumrah.dao.entity.MyHajUmrahEntity;

import java.util.List;

public class ContentRepository {
    private String language;
    private HajUmrahDao dao;
    private LiveData<List<MyHajUmrahEntity>> myHajUmrahList;

    public ContentRepository(Application application) {
        AppDatabase database = AppDatabase.getDatabase(application);
        dao = database.getHajUmrahDao();
        // Read once here, so every query this instance builds uses this suffix, whatever the
        // locale becomes later.
        language = Localizer.getLanguage();
    }

    public int updateFavorite(int id, int fav) {
        return dao.updateFavorite(id, fav);
    }

    public int updateCompleted(int id, int status, String date) {
        return dao.updateCompleted(id, status, date);
    }

    public LiveData<List<ContentEntity>> getContents(int category) {
        // Picks the language column and aliases it as TOPIC; with a language of "en" it would read
        // TOPIC_en TOPIC. The category is bound as an argument, not joined into the SQL.
        SupportSQLiteQuery query = SupportSQLiteQueryBuilder.builder("CONTENTS")
                .columns(new String[]{"_id", "CATEGORY", "TOPIC_"+language + " TOPIC", "PAGE_NO", "IS_FAVORITE"})
                .selection("CATEGORY = ?", new Object[]{category}).create();
        return dao.observeContents(query);
    }

    public LiveData<List<MyHajUmrahEntity>> getMyHajUmrah(int category) {
        SupportSQLiteQuery query = SupportSQLiteQueryBuilder.builder("MY_HUJ_UMRAH")
                .columns(new String[]{"_id", "CATEGORY", "ACTIVITY_"+language+" ACTIVITY", "RULE_"+language+" RULE", "IS_COMPLETED", "DATE"})
                .selection("CATEGORY = ?", new Object[]{category}).create();
        // Each call replaces this field with a fresh query result rather than reusing the earlier
        // one.
        myHajUmrahList = dao.observeMyHajUmrah(query);
        return myHajUmrahList;
    }
}
