package com.hashirlabs.unicodeviewer.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.core.unicode.ui.helper.PageCounter;
import app.core.unicode.util.HelpDialogBuilder;
import app.ui.adapter.PagerAdapter;

import com.deeniyat.HajUmrah.R;

/**
 * Pages through the UNICODE_DATA pages that the HelpDialogBuilder in the Intent names, starting
 * at its page.
 */
public class UnicodeViewerActivity extends AppCompatActivity {
    private HelpDialogBuilder helpDialogBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unicode_viewer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getHelpDialogBuilder().getTitle());

        ViewPager viewPager = findViewById(R.id.viewer_pager);
        viewPager.setAdapter(new PagerAdapter(this, new PageCounter(this, getHelpDialogBuilder().getLanguage())));
        // Pages are numbered from 1, pager positions from 0
        viewPager.setCurrentItem(getHelpDialogBuilder().getPage() - 1);
    }

    // Read lazily: restored page fragments may ask before onCreate has got this far
    public HelpDialogBuilder getHelpDialogBuilder() {
        if (helpDialogBuilder == null) {
            helpDialogBuilder = (HelpDialogBuilder) getIntent().getSerializableExtra(HelpDialogBuilder.EXTRA_BUILDER);
        }
        return helpDialogBuilder;
    }
}
