/*
 * Opens the PDF at the path in the launching intent with PdfRenderer and puts the title in the
 * toolbar. It then shows either a ViewPager or a RecyclerView, as the reading mode says. Both
 * adapters draw pages on demand through renderPage, which shares the single renderer kept in a
 * field. The renderer is opened in onCreate and closed in onDestroy. If opening fails, the screen
 * shows a toast and finishes before any adapter is set.
 */
package app.reader.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.reader.config.ReaderSettings;

import com.deeniyat.HajUmrah.R;

import java.io.File;
import java.io.IOException;

/**
 * Shows the pages of a PDF file drawn by Android's PdfRenderer: one page per screen sliding
 * sideways, or all pages in a vertical list, as the reading mode says. The title is in the toolbar.
 */
public class ReaderActivity extends AppCompatActivity {

    /**
     * Shared by both adapters. It stays null when the file could not be opened, and onDestroy
     * checks for that.
     */
    private PdfRenderer renderer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader);
        Toolbar toolbar = findViewById(R.id.reader_toolbar);
        setSupportActionBar(toolbar);
        setTitle(getIntent().getStringExtra(ReaderSettings.EXTRA_TITLE));
        try {
            // The renderer owns the descriptor and closes it when it is closed.
            renderer = new PdfRenderer(ParcelFileDescriptor.open(
                    new File(getIntent().getStringExtra(ReaderSettings.EXTRA_FILE_PATH)),
                    ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException e) {
            // Returning right after finish() keeps any adapter from being set up with a null
            // renderer; onDestroy still runs later and skips the close.
            Toast.makeText(this, "Unable to open the file", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // A missing or unknown mode value falls back to page slide through fromValue.
        ReaderSettings.ReadingMode mode = ReaderSettings.ReadingMode.fromValue(
                getIntent().getStringExtra(ReaderSettings.EXTRA_READING_MODE));
        // Only the chosen view is made visible and given an adapter; the other one is left
        // untouched.
        if (mode == ReaderSettings.ReadingMode.READING_MODE_VERTICAL_SCROLL) {
            RecyclerView list = findViewById(R.id.reader_list);
            list.setVisibility(View.VISIBLE);
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(new PageListAdapter());
        } else {
            ViewPager pager = findViewById(R.id.reader_pager);
            pager.setVisibility(View.VISIBLE);
            pager.setAdapter(new PageSlideAdapter());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // renderPage closes every page before it returns, so no page is open when the renderer is
        // closed here.
        if (renderer != null) {
            renderer.close();
        }
    }

    /**
     * Draws a page on white, as wide as the screen.
     */
    private Bitmap renderPage(int index) {
        // PdfRenderer allows one open page at a time, so calls to renderPage must follow one
        // another on one thread.
        PdfRenderer.Page page = renderer.openPage(index);
        int width = getResources().getDisplayMetrics().widthPixels;
        // The height keeps the page's aspect ratio with integer division: a 1080 px screen and a
        // 612 x 792 page give 1080 * 792 / 612 = 1397 px.
        Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(),
                Bitmap.Config.ARGB_8888);
        // The bitmap starts transparent, so it is filled white first; otherwise page areas with no
        // content would show through.
        bitmap.eraseColor(Color.WHITE);
        // With null clip and null transform the whole page is scaled to fill the bitmap.
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        return bitmap;
    }

    /**
     * One page per screen.
     */
    private class PageSlideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One pager item per PDF page.
            return renderer.getPageCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the key, so checking identity is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView view = new ImageView(ReaderActivity.this);
            // Each page is drawn when the pager creates it, and the pager also creates
            // neighbouring pages ahead of time; destroyItem drops them again.
            view.setImageBitmap(renderPage(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removing the view drops its bitmap with it, so pages that are far away do not keep
            // their memory.
            container.removeView((View) object);
        }
    }

    /**
     * The pages one below the other, with a small gap between them.
     */
    private class PageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 8 dp turned into pixels: at a density of 2.75 this gives 22 px.
            params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
            view.setLayoutParams(params);
            // With full width and wrap_content height, adjustViewBounds lets the row's height
            // follow the bitmap's aspect ratio.
            view.setAdjustViewBounds(true);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        /**
         * Each bind draws the page again and replaces the bitmap of the recycled view.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageBitmap(renderPage(position));
        }

        @Override
        public int getItemCount() {
            // Same count as the pager: one row per PDF page.
            return renderer.getPageCount();
        }
    }
}
