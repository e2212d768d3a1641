package viewmodels;

import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped events between the tool tabs: refreshEvent tells the merged-videos tab that a
 * merge finished; status (also reached as finished) tells the extracted-audios tab that an
 * extraction finished.
 */
public final class DownloadViewModel extends ViewModel {
    public final FlagLiveData refreshEvent = new FlagLiveData();
    public final FlagLiveData status = new FlagLiveData();
    public final FlagLiveData finished = status;
}
