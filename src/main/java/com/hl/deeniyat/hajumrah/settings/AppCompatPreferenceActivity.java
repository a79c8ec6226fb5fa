/*
 * Gives a framework PreferenceActivity the AppCompat action bar, menus and theming by routing
 * view, menu, title and lifecycle calls to one AppCompatDelegate. The delegate is created lazily,
 * and every override reaches it through ensureDelegate, so none of them needs it to exist
 * beforehand. Lifecycle callbacks run the framework step first and then the delegate's. The
 * exception is onCreate, where the delegate goes first.
 */
package com.hl.deeniyat.hajumrah.settings;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;

public abstract class AppCompatPreferenceActivity extends PreferenceActivity {
    private AppCompatDelegate delegate;

    /**
     * Creates the delegate with no callback on the first call and returns the same instance on
     * every later call.
     */
    private AppCompatDelegate ensureDelegate() {
        if (delegate == null)
            delegate = AppCompatDelegate.create(this, null);
        return delegate;
    }

    public ActionBar getSupportActionBar() {
        return ensureDelegate().getSupportActionBar();
    }

    @Override
    public void addContentView(final View view, final ViewGroup.LayoutParams params) {
        ensureDelegate().addContentView(view, params);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return ensureDelegate().getMenuInflater();
    }

    @Override
    public void invalidateOptionsMenu() {
        ensureDelegate().invalidateOptionsMenu();
    }

    @Override
    public void onConfigurationChanged(final Configuration config) {
        super.onConfigurationChanged(config);
        ensureDelegate().onConfigurationChanged(config);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The view factory has to be installed before super.onCreate inflates anything, or widgets
        // would not be swapped for their AppCompat versions.
        ensureDelegate().installViewFactory();
        ensureDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ensureDelegate().onDestroy();
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ensureDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        ensureDelegate().onPostResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ensureDelegate().onStop();
    }

    @Override
    protected void onTitleChanged(final CharSequence title, final int color) {
        super.onTitleChanged(title, color);
        // Passes the new title on so the support action bar shows it as well.
        ensureDelegate().setTitle(title);
    }

    @Override
    public void setContentView(@LayoutRes final int layoutResID) {
        // Content goes through the delegate so it is placed inside AppCompat's decor, where the
        // support action bar can sit above it.
        ensureDelegate().setContentView(layoutResID);
    }

    @Override
    public void setContentView(final View view) {
        ensureDelegate().setContentView(view);
    }

    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        ensureDelegate().setContentView(view, params);
    }
}
