/*
 * Shows a list of languages built from parallel string-array resources, lets the user tap one, and
 * previews that language's prompt texts beside the default ones. onCreate registers a
 * locale-change receiver, builds the list and views in setupViews, then fills the labels in
 * updateTexts. Each tap moves the adapter's selected position and calls updateTexts again.
 * Pressing the continue area stores the selected code in LanguagePrefs, opens SplashPagerActivity
 * if no language was stored before or DashboardActivity otherwise, and finishes this screen;
 * onDestroy unregisters the receiver.
 */
package com.fensaro.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.RecyclerTouchListener;
import com.fensaro.activityViews.SplashPagerActivity;
import com.fensaro.authenticationModule.helpers.ActivityHelper;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.fensaro.model.LanguageModel;
import com.school365.csi.R;

import ext.app.adapter.LanguageAdapter;
import app.prefs.LanguagePrefs;

import java.util.ArrayList;
import java.util.Arrays;

public class LanguageSelectionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Parallel lists from string-array resources: index i of each list belongs to the same
     * language. Every array must keep the same order and have at least as many entries as the
     * language array, or get(i) below throws.
     */
    private ArrayList<String> languageNames, languageCodes, originNames, chooseTexts, laterTexts, continueTexts;
    private ArrayList<LanguageModel> languageModels;
    private LanguageAdapter adapter;
    private RecyclerView recyclerView;
    private AppCompatTextView chooseLabel, chooseText, laterText, continueLabel, continueText;
    private BroadcastReceiver localeReceiver = null;
    private LanguagePrefs prefs;
    LinearLayout continueLayout;
    ProgressBar progressBar;

    private void setupViews() {
        languageModels = new ArrayList<>();
        prefs = new LanguagePrefs(this);
        //Resolve all string array
        languageNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.language)));
        languageCodes = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.lang_code)));
        originNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.lang_origin)));
        chooseTexts = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.language_choose)));
        laterTexts = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.language_change_later)));
        continueTexts = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.language_Continue)));

        //Map all arrays into list
        for (int i = 0; i < languageNames.size(); i++) {
            LanguageModel model = new LanguageModel();
            model.setName(languageNames.get(i));
            model.setOriginName(originNames.get(i));
            model.setCode(languageCodes.get(i));
            model.setChoose(chooseTexts.get(i));
            model.setLater(laterTexts.get(i));
            model.setCont(continueTexts.get(i));
            // Row 0 is marked selected by default; a stored language may move the selection after
            // the adapter is built.
            if (i == 0)
                model.setSelected(true);
            else
                model.setSelected(false);
            languageModels.add(model);
        }
        chooseLabel = findViewById(R.id.tvChooseLangLabelActLangSelection);
        chooseText = findViewById(R.id.tvChooseLangActLangSelection);
        continueText = findViewById(R.id.tvContinueActLangSelection);
        continueLabel = findViewById(R.id.tvContinueLabelActLangSelection);
        progressBar = findViewById(R.id.progressbarContinue);
        laterText = findViewById(R.id.tvChangeLaterActLangSelection);
        continueLayout = (LinearLayout) findViewById(R.id.llContinueActLangSelection);
        recyclerView = findViewById(R.id.rvListActLangSelection);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
        adapter = new LanguageAdapter(languageModels);
        // With a stored language, the first code that matches the current locale's language,
        // ignoring case, becomes selected. For example, a locale language "fr" selects a row whose
        // code is "fr" or "FR". With no match, setSelectedPosition is not called.
        if(prefs.isLanguageSet()){
            for (int i = 0; i < languageCodes.size(); i++) {
                if (prefs.getCurrentLocale(getResources()).getLanguage().equalsIgnoreCase(languageCodes.get(i))){
                    adapter.setSelectedPosition(i);
                    break;
                }
            }
        }
        recyclerView.setAdapter(adapter);
        continueLayout.setOnClickListener(this);
    }

    /**
     * Row 0 shows only the built-in choose and continue labels. Any other row appends " / " to
     * them and shows that language's own choose and continue texts beside them. The change-later
     * text comes from the selected model in both cases.
     */
    private void updateTexts() {
        LanguageModel model = adapter.getItem(adapter.getSelectedPosition());
        if (adapter.getSelectedPosition() == 0) {
            chooseLabel.setText(getString(R.string.choose_lang));
            chooseText.setVisibility(View.GONE);
            continueLabel.setText(getString(R.string.lang_continue));
            continueText.setVisibility(View.GONE);
            laterText.setText(model.getLater());
        } else {
            chooseText.setVisibility(View.VISIBLE);
            continueText.setVisibility(View.VISIBLE);
            chooseLabel.setText(getString(R.string.choose_lang) + " / ");
            continueLabel.setText(getString(R.string.lang_continue) + " / ");
            laterText.setText(model.getLater());
            chooseText.setText(model.getChoose());
            continueText.setText(model.getCont());
        }
    }

    /**
     * Both branches store the selected code the same way. They differ only in the next screen,
     * chosen by whether a language had been stored before this call.
     */
    private void proceedToNext(){
        if(!prefs.isLanguageSet()) {
            prefs.setLanguage(this, adapter.getItem(adapter.getSelectedPosition()).getCode());
            startActivity(new Intent(this, SplashPagerActivity.class));
            finish();
        }else{
            prefs.setLanguage(this, adapter.getItem(adapter.getSelectedPosition()).getCode());
            startActivity(new Intent(this, DashboardActivity.class));
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Swaps the continue area for the progress bar before switching screens. It then posts a
        // LanguageHideRunnable one second later through a Handler on the current thread's looper.
        if (view.getId() == R.id.llContinueActLangSelection){
            progressBar.setVisibility(View.VISIBLE);
            continueLayout.setVisibility(View.GONE);
            proceedToNext();
            new Handler().postDelayed(new LanguageHideRunnable(this), 1000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);
        ActivityHelper.applyTo(this);
        initContexts();
        setupViews();
        // updateTexts reads the adapter, so it has to run after setupViews has created it.
        updateTexts();
        // Taps are caught by a touch listener on the list, not by the adapter. Each tap selects
        // that position and refreshes the prompt texts.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, (view, position) -> {
            adapter.setSelectedPosition(position);
            updateTexts();
        }));
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when initContexts registered a receiver, since unregisterReceiver
        // throws for a receiver that was never registered.
        if (localeReceiver != null) {
            unregisterReceiver(localeReceiver);
        }
        super.onDestroy();
    }

    /**
     * Registers a receiver for locale changes the first time it is called.
     *
     * @return the registered receiver
     */
    protected BroadcastReceiver initContexts() {
        if (localeReceiver == null) {
            localeReceiver = new LocaleChangeReceiver(this);
            IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
            registerReceiver(localeReceiver, filter);
        }
        return localeReceiver;
    }
}
