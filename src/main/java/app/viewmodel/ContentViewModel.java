/*
 * Owns a ContentRepository made from the Application and forwards favorite updates and category
 * content queries to it unchanged.
 */
package app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.repository.ContentRepository;

import com.hl.deeniyat.hajumrah.dao.entity.ContentEntity;

import java.util.List;

public class ContentViewModel extends AndroidViewModel {
    public ContentRepository repository;

    public ContentViewModel(@NonNull Application application) {
        super(application);
        repository = new ContentRepository(application);
    }

    public int updateFavorite(int id, int fav) {
        return repository.updateFavorite(id, fav);
    }

    /**
     * Each call builds a new query and LiveData in the repository; repeated calls do not share one
     * result.
     */
    public LiveData<List<ContentEntity>> getContents(int category) {
        return repository.getContents(category);
    }

}
