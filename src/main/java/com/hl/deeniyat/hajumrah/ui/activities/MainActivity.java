/*
 * Home screen with a navigation drawer, three reading sections and three video sections. A reading
 * tap opens IndexActivity at page 0, 1 or 2 once a mode is selected. Otherwise it runs a
 * connection check whose callback waits for a mode and repeats the same call. A video tap starts a
 * VideoLoadTask that refreshes the stored video list and plays the tapped category. Drawer items
 * open rating, other apps, website, MyHajUmrahActivity, language, settings, contact, share, intro
 * video and about screens. The locale is applied in attachBaseContext, so a recreate after a
 * language change picks it up.
 */
package com.hl.deeniyat.hajumrah.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.common.data.config.ModeStore;
import app.player.model.VideoItem;
import app.download.ConnectionCheckDialog;
import app.download.DownloadUtil;
import app.common.ui.helper.ChoiceDialog;
import app.res.base.locale.Localizer;
import app.common.ui.screen.activity.BaseActivity;

import com.deeniyat.HajUmrah.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.hashirlabs.common.util.AppUtils;
import com.hashirlabs.common.util.OurAppsLauncher;
import com.hashirlabs.common.util.RateAppHelper;
import com.hashirlabs.common.util.ShareHelper;
import com.hashirlabs.common.util.WebsiteLauncher;
import com.hashirlabs.mediaplayer.util.VideoPlayerLauncher;
import com.hl.deeniyat.hajumrah.settings.SettingsActivity;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    private Toolbar toolbar;

    private void loadVideos(String category, View videoView) {
        // The three nulls fill the task's Void varargs; the task takes its category from the
        // constructor instead.
        new VideoLoadTask(this, category).execute(null, null, null);
    }

    /**
     *
     * @param position 0 for Umrah, 1 for Hajj and 2 for Madina
     */
    final void openIndexAt(int position) {
        // When no mode is selected, the position travels inside InternetCheckCallback and comes
        // back here through ModeStore.whenModeReady. So this method can run twice for one tap.
        if (ModeStore.getInstance().isModeSelected()) {
            final Intent intent = new Intent(this, IndexActivity.class);
            intent.putExtra("position", position);
            AppUtils.launchIntent(MainActivity.this, intent, false);
        } else {
            final ConnectionCheckDialog connectionCheckDialog = ConnectionCheckDialog.create(this);
            connectionCheckDialog.setMessage("Checking Internet Connection", "Please Wait...");
            connectionCheckDialog.setListener(new InternetCheckCallback(this, position));
            connectionCheckDialog.start();
        }
    }

    private void setupNavigationDrawer() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's drawer icon to the drawer, and syncState sets the icon to
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Localizes each top-level item and, one level down, each item of its submenu. Deeper
        // nesting is not walked.
        Menu navigationMenu = navigationView.getMenu();
        for (int i = 0; i < navigationMenu.size(); i++) {
            MenuItem item = navigationMenu.getItem(i);
            SubMenu subMenu = item.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    Localizer.localize(subMenuItem);
                }
            }
            Localizer.localize(item);
        }
    }

    /**
     * Each view passes its own category key, which VideoLoadTask later uses to read that
     * category's videos from AppDataStore.
     */
    private void setupVideoClicks() {
        View video_umrah = findViewById(R.id.videoView_umrah);
        video_umrah.setOnClickListener(v -> {
            loadVideos("umrah_vidoes", video_umrah);
        });

        View video_haj = findViewById(R.id.videoView_haj);
        video_haj.setOnClickListener(v -> {
            loadVideos("haj_videos", video_haj);
        });

        View video_madina = findViewById(R.id.videoView_madina);
        video_madina.setOnClickListener(v -> {
            loadVideos("madina_videos", video_madina);
        });
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        int id = item.getItemId();

        // Each branch only starts its screen or dialog and none returns early, so every item ends
        // at the drawer close below.
        if (id == R.id.action_rateUs) {
            final RateAppHelper rateDialog = RateAppHelper.with(this);
            rateDialog.show();
        }
        else if (id == R.id.action_our_apps) {
            final OurAppsLauncher onlineMobileApps = OurAppsLauncher.with(this);
            onlineMobileApps.setUrl(getString(R.string.ourapps_url));
            onlineMobileApps.open();
        }
        else if (id == R.id.action_visit_website) {
            final WebsiteLauncher browseUrl = WebsiteLauncher.with(this);
            browseUrl.setUrl(getString(R.string.depeloper_web_url));
            browseUrl.open();
        }
        else if (id == R.id.action_my_haj_umrah) {
            final Intent intent = new Intent(this, MyHajUmrahActivity.class);
            AppUtils.launchIntent(this, intent, false);
        }
        else if (id == R.id.action_change_language) {
            // Confirming runs LanguageChangeListener, which clears stored data and recreates this
            // activity.
            final ChoiceDialog choiceDialog = ChoiceDialog.create(this);
            choiceDialog.setPositiveButton(R.string.positive_text_ok);
            choiceDialog.setNegativeButton(R.string.cancel);
            choiceDialog.setListener(new LanguageChangeListener(this));
            choiceDialog.show();
        }

        else if (id == R.id.action_settings) {
            final Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        }

        else if (id == R.id.action_contact_us) {
            // Inflated with no parent because the dialog supplies the container. The email and
            // phone views each get their own click listener.
            final View emailView = LayoutInflater.from(this).inflate(R.layout.fragment_contact_us, null);
            emailView.findViewById(R.id.email).setOnClickListener(new EmailClickListener(this));
            emailView.findViewById(R.id.tel).setOnClickListener(new ContactPhoneClickListener(this));
            AlertDialog.Builder alert = new MaterialAlertDialogBuilder(this)
                    .setView(emailView)
                    .setNegativeButton("Back", null);
            alert.show();
        }

        else if (id == R.id.action_shareIt) {
            final String shareText = getString(R.string.shareappText);
            final ShareHelper shareDialog = ShareHelper.with(this);
            shareDialog.setTitle("Share Hajj Umrah App");
            shareDialog.setSubject("Official Sample Guide Android App");
            shareDialog.setText(shareText);
            shareDialog.share();
        }

        else if (id == R.id.action_app_intro) {
            ArrayList<VideoItem> videos = new ArrayList<>();
            final VideoItem videoItem = new VideoItem();
            // The intro URL is DownloadUtil's server base joined directly to the
            // haj_umrah_app_intro string, with nothing inserted between the two.
            videoItem.setMediaUrl(DownloadUtil.getServerUrl() + getString(R.string.haj_umrah_app_intro));
            videos.add(videoItem);
            final VideoPlayerLauncher player = VideoPlayerLauncher.with(this);
            player.setVideos(videos);
            player.setStartIndex(0);
            // Unlike VideoLoadTask, this launch gives the player no offline path and marks it
            // streamOnly.
            player.streamOnly();
            player.start();
        }

        else if (id == R.id.action_about_deeniyat) {

            final View dialogView = LayoutInflater.from(this).inflate(R.layout.fragment_about_app, null);
            dialogView.findViewById(R.id.emailAddress).setOnClickListener(new EmailClickListener(this));
            dialogView.findViewById(R.id.dev_icon).setOnClickListener(new DeveloperClickListener(this));

            // If the package lookup fails, the stack trace is printed and the version view keeps
            // the text from its layout.
            try {
                String versionName = getPackageManager()
                        .getPackageInfo(getPackageName(), 0).versionName;
                ((TextView)dialogView.findViewById(R.id.version)).setText("Version " + versionName);
            }
            catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            AlertDialog.Builder alert = new MaterialAlertDialogBuilder(this)
                    .setView(dialogView)
                    .setPositiveButton("Back", null);
                    alert.show();
        }

        // Also closes the drawer for ids that no branch above matched.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void attachBaseContext(final Context newBase) {
        // Wrapping the base context with Localizer.updateLocale makes this activity's resources
        // resolve in the chosen language. This is what lets a recreate after a language change
        // show the new strings.
        super.attachBaseContext(Localizer.updateLocale(newBase));
    }

    @Override
    public void onBackPressed() {
        // Back handling is left entirely to BaseActivity.handleBackPress, and the framework
        // default is not called here.
        handleBackPress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        AppUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.transparent));
        // This runs before any tap handler is wired, so a default mode is stored before
        // openIndexAt first asks ModeStore.
        if (!ModeStore.getInstance().isModeSelected()) {
            ModeStore.getInstance().setDefaultMode();
        }

        setupNavigationDrawer();
        // Reading sections map to IndexActivity pages: 0 is Umrah, 1 is Hajj and 2 is Madina.
        findViewById(R.id.layout_read_umrah).setOnClickListener(v -> {
            openIndexAt(0);
        });

        findViewById(R.id.layout_read_haj).setOnClickListener(v -> {
            openIndexAt(1);
        });

        findViewById(R.id.layout_read_madina).setOnClickListener(v -> {
            openIndexAt(2);
        });

        setupVideoClicks();
    }
}
