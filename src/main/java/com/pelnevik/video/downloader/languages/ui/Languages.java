/*
 * Builds a fixed list of six languages, each with a flag drawable, its name in that language and a
 * two-letter code, and shows them in a vertical RecyclerView through MultiListAdapter. The done
 * button calls onDone, which saves selectedLanguage only when it is set and then passes control to
 * MediaUriChecker with an AdClosedAction.
 */
package com.pelnevik.video.downloader.languages.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.LanguageChangeListener;
import app.list.MultiListAdapter;
import app.model.LanguageInfo;
import app.ui.VideoHostScreen;
import app.ui3.MediaUriChecker;

import com.pelnevik.video.downloader.R;

import prefs.PreferenceStore;

import java.util.ArrayList;

import adcallback.AdClosedAction;

/** First-run language picker: a list of languages and a continue button. */
public class Languages extends VideoHostScreen implements LanguageChangeListener {
    /**
     * Null until something assigns it. While it is null, onDone stores nothing.
     */
    public String selectedLanguage;
    public MultiListAdapter languagesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_languages);
        ArrayList<LanguageInfo> languages = new ArrayList<>();
        // The list order here is the order the rows appear on screen.
        languages.add(new LanguageInfo(R.drawable.flag_en, "English", "en"));
        languages.add(new LanguageInfo(R.drawable.flag_es, "Español", "es"));
        languages.add(new LanguageInfo(R.drawable.flag_fr, "Français", "fr"));
        languages.add(new LanguageInfo(R.drawable.flag_de, "Deutsch", "de"));
        languages.add(new LanguageInfo(R.drawable.flag_hi, "हिन्दी", "hi"));
        languages.add(new LanguageInfo(R.drawable.flag_ar, "العربية", "ar"));
        RecyclerView recycler = findViewById(R.id.languagesRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // This activity is passed twice: once as the Context and once as the
        // LanguageChangeListener.
        languagesAdapter = new MultiListAdapter(this, languages, this);
        recycler.setAdapter(languagesAdapter);
        findViewById(R.id.done).setOnClickListener(this::onDone);
    }

    /** Stores the picked code (read back by PreferenceStore.getLanguage), then moves on to Home. */
    public void onDone(View view) {
        if (selectedLanguage != null) {
            PreferenceStore.saveLanguage(this, selectedLanguage);
        }
        // Runs even when no language was stored, so the button always continues.
        MediaUriChecker.showAdThenNavigate(this, new AdClosedAction(this, 2));
    }
}
