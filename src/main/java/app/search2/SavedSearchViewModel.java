package app.search2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mobile.whitelabel.models.mapbox.SaveSearchData;

public class SavedSearchViewModel extends ViewModel {
    /**
     * saveSearchData starts with a default (inactive) SaveSearchData; results and loading start
     * with no value.
     */
    public final MutableLiveData<SaveSearchData> saveSearchData = new MutableLiveData<>(new SaveSearchData());
    public final MutableLiveData<Object> results = new MutableLiveData<>();
    public final MutableLiveData<Object> loading = new MutableLiveData<>();
}
