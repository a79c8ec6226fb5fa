/*
 * Shows one category's content list under a banner. The host context must implement ContentSource;
 * onAttach casts it, and it is both handed to the list adapter and asked for the LiveData of the
 * category that onCreate read from the arguments. Every list the source emits is submitted to the
 * adapter, which compares it with the one it already shows.
 */
package app.ui.details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.haj.adapter.IndexListAdapter;

import com.deeniyat.HajUmrah.R;
import com.hl.deeniyat.hajumrah.dao.entity.ContentEntity;

import java.util.List;

public class ContentDetailsFragment extends Fragment {
    private int category;
    private IndexListAdapter adapter;
    private ContentSource source;

    public ContentDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * The category travels in the arguments bundle so it is still there when the system recreates
     * the fragment; onCreate reads it back under the same key.
     */
    public static ContentDetailsFragment newInstance(int category) {
        ContentDetailsFragment fragment = new ContentDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("PARAM_CATEGORY", category);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindBanner(View view) {
        TextView bannerText = view.findViewById(R.id.banner_text);
        TextView bannerSubText = view.findViewById(R.id.banner_sub_text);
        ImageView bannerView = view.findViewById(R.id.banner);
        // Categories 1, 2 and 3 choose the Umrah, Haj and Madina banner, image and texts; any
        // other value leaves whatever the layout holds by default.
        if (category == 1) {
            bannerView.setImageResource(R.drawable.banner_umrah);
            bannerText.setText(R.string.tab_umrah);
            bannerSubText.setText(R.string.sub_text_umrah);
        } else if (category == 2) {
            bannerView.setImageResource(R.drawable.banner_haj);
            bannerText.setText(R.string.tab_haj);
            bannerSubText.setText(R.string.sub_text_haj);
        } else if (category == 3) {
            bannerView.setImageResource(R.drawable.banner_madina);
            bannerText.setText(R.string.tab_madina);
            bannerSubText.setText(R.string.sub_text_madina);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement ContentSource fails here with ClassCastException.
        this.source = (ContentSource) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the category stays 0, which matches no banner branch and is still
        // passed to getContents.
        if (getArguments() != null) {
            category = getArguments().getInt("PARAM_CATEGORY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_details, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.content_recycler_view);
        // Keeps up to 20 off-screen item views ready to reattach without rebinding.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same source, so row actions reach the host as well.
        adapter = new IndexListAdapter(getActivity(), source);
        recyclerView.setAdapter(adapter);
        // Bound to this view's lifecycle, so the observer goes when the view is destroyed.
        source.getContents(category).observe(getViewLifecycleOwner(), contentEntities -> adapter.submitList(contentEntities));
        bindBanner(view);
        return view;
    }

    /**
     * This fragment itself calls only getContents; updateFavorite is reachable through the source
     * handed to the adapter.
     */
    public interface ContentSource {
        public int updateFavorite(int id, int fav);
        public LiveData<List<ContentEntity>> getContents(int category);
    }
}
