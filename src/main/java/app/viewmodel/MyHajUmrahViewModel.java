/*
 * Owns a ContentRepository made from the Application, forwarding completion updates and returning
 * the LiveData list of activities for a category.
 */
package app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.repository.ContentRepository;

import com.hl.deeniyat.hajumrah.dao.entity.MyHajUmrahEntity;

import java.util.List;

public class MyHajUmrahViewModel extends AndroidViewModel {
    public ContentRepository repository;
    private LiveData<List<MyHajUmrahEntity>> myHajUmrahList;

    public MyHajUmrahViewModel(@NonNull Application application) {
        super(application);
        repository = new ContentRepository(application);
    }

    public int updateCompleted(int id, int status, String date) {
        return repository.updateCompleted(id, status, date);
    }

    public LiveData<List<MyHajUmrahEntity>> getMyHajUmrah(int category) {
        // Each call swaps the stored LiveData for a new query result; observers of an earlier
        // result keep watching that earlier object.
        myHajUmrahList = repository.getMyHajUmrah(category);
        return myHajUmrahList;
    }
}
