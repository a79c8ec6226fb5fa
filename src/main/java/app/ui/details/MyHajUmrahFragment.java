/*
 * Lists the activities stored for one Haj or Umrah id taken from the fragment's arguments. The
 * host context must implement HajUmrahSource; onAttach casts it, the list adapter receives it, and
 * onCreateView asks it for the LiveData whose lists are submitted to the adapter for as long as
 * the view lives.
 */
package app.ui.details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.haj.adapter.MyHajUmrahListAdapter;

import com.deeniyat.HajUmrah.R;
import com.hl.deeniyat.hajumrah.dao.entity.MyHajUmrahEntity;

import java.util.List;

public class MyHajUmrahFragment extends Fragment {
    private int hajUmrahId;
    private MyHajUmrahListAdapter adapter;
    private HajUmrahSource source;

    public MyHajUmrahFragment() {
        // Required empty public constructor
    }

    /**
     * The id goes in the arguments bundle so it survives recreation; if onCreate finds no bundle
     * the id stays 0.
     */
    public static MyHajUmrahFragment newInstance(int hajUmrahId) {
        MyHajUmrahFragment fragment = new MyHajUmrahFragment();
        Bundle args = new Bundle();
        args.putInt("PARAM_HAJJ_UMRAH_ID", hajUmrahId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement HajUmrahSource fails here with ClassCastException.
        this.source = (HajUmrahSource) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            hajUmrahId = getArguments().getInt("PARAM_HAJJ_UMRAH_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_haj_umrah, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.my_haj_umrah_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter also receives the source; this fragment never calls updateCompleted itself.
        adapter = new MyHajUmrahListAdapter(getActivity(), source);
        recyclerView.setAdapter(adapter);
        // The id is passed as the category. Bound to this view's lifecycle, so updates end with
        // this view.
        source.getMyHajUmrah(hajUmrahId).observe(getViewLifecycleOwner(), myHajUmrahEntities -> adapter.submitList(myHajUmrahEntities));
        return view;
    }

    public interface HajUmrahSource {
        /**
         * The parameter is named category, and this fragment passes its hajUmrahId into it.
         */
        public LiveData<List<MyHajUmrahEntity>> getMyHajUmrah(int category);
        public int updateCompleted(int id, int status, String date);
    }
}
