/*
 * Screen that pages through the content sections with a ViewPager, opening on the section index
 * passed in the position extra. It serves as the ContentSource for ContentDetailsFragment pages.
 * Their content queries and favourite updates go to a ContentViewModel scoped to this activity.
 */
package com.hl.deeniyat.hajumrah.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import app.common.ui.screen.activity.BaseActivity;
import app.haj.adapter.PlanPagerAdapter;
import app.ui.details.ContentDetailsFragment;
import app.viewmodel.ContentViewModel;

import com.deeniyat.HajUmrah.R;
import com.hl.deeniyat.hajumrah.dao.entity.ContentEntity;

import java.util.List;

public class IndexActivity extends BaseActivity implements ContentDetailsFragment.ContentSource {

    private Toolbar toolbar;
    private ContentViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Assigned before the pager is set up, so pages created by the adapter find the view model
        // ready when they call back into getContents or updateFavorite.
        viewModel = ViewModelProviders.of(this).get(ContentViewModel.class);
        setupViewPager();

    }

    private void setupViewPager() {
        ViewPager pager = findViewById(R.id.main_viewPager);
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(new PlanPagerAdapter(this, getSupportFragmentManager()));

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent; MainActivity sends 0, 1 or 2.
        int position = intent.getIntExtra("position", 0);
        pager.setCurrentItem(position);
    }

    @Override
    public int updateFavorite(int id, int fav) {
        return viewModel.updateFavorite(id, fav);
    }

    @Override
    public LiveData<List<ContentEntity>> getContents(int category) {
        return viewModel.getContents(category);
    }

}
