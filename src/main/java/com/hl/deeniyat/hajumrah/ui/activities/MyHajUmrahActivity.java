/*
 * Screen that shows the activity lists as ViewPager pages under a scrolling tab strip. It acts as
 * HajUmrahSource for MyHajUmrahFragment pages. Their per-category list queries and completion
 * updates go to a MyHajUmrahViewModel scoped to this activity.
 */
package com.hl.deeniyat.hajumrah.ui.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import app.common.ui.screen.activity.BaseActivity;
import app.haj.adapter.HajTypePagerAdapter;
import app.haj.adapter.TabLayoutAdapter;
import app.ui.details.MyHajUmrahFragment;
import app.viewmodel.MyHajUmrahViewModel;

import com.deeniyat.HajUmrah.R;
import com.hl.deeniyat.hajumrah.dao.entity.MyHajUmrahEntity;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

import java.util.List;

public class MyHajUmrahActivity extends BaseActivity implements MyHajUmrahFragment.HajUmrahSource {

    MyHajUmrahViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_haj_umrah);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Set before the pager exists, so fragment pages calling back into this source find it
        // ready.
        viewModel = ViewModelProviders.of(this).get(MyHajUmrahViewModel.class);

        setupViewPager();
    }

    private void setupViewPager() {
        ViewPager pager = findViewById(R.id.hajj_umrah_recycler);
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(new HajTypePagerAdapter(this, getSupportFragmentManager()));
        RecyclerTabLayout recyclerTabLayout = findViewById(R.id.recycler_tab_layout);
        // The tab adapter is built on the same pager, and setUpWithAdapter binds it to the
        // RecyclerTabLayout.
        TabLayoutAdapter tabLayoutAdapter = new TabLayoutAdapter(this, pager);
        recyclerTabLayout.setUpWithAdapter(tabLayoutAdapter);
        recyclerTabLayout.setIndicatorColor(ContextCompat.getColor(this, android.R.color.white));
    }

    @Override
    public int updateCompleted(int id, int status, String date) {
        // Returns the view model's int result unchanged; the date string is passed through exactly
        // as given.
        return viewModel.updateCompleted(id, status, date);
    }

    @Override
    public LiveData<List<MyHajUmrahEntity>> getMyHajUmrah(int category) {
        return viewModel.getMyHajUmrah(category);
    }
}
