/*
 * Shows a list passed in through fragment arguments in a RecyclerView. When attached, it requires
 * the host activity to implement VectorIcon and stores it as listener. onCreateView then reads the
 * serialized list and a category string. It builds a ListAdapter whose callback is a
 * DelegateAdapter wrapping this fragment.
 */
package app.crop;

import app.editor.actions.DelegateAdapter;

import app.editor.panels.ListAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import belnonor.galdatia.R;

public final class CategoryListFragment extends Fragment {
    public ArrayList items;
    public RecyclerView recyclerView;

    public VectorIcon listener;


    @Override
    public final void onAttach(Activity paramActivity) {
        super.onAttach(paramActivity);
        try {
            // A host that is not a VectorIcon makes attaching fail at once with a
            // ClassCastException whose message names the activity.
            this.listener = (VectorIcon) paramActivity;
        } catch (ClassCastException e) {
            throw new ClassCastException(paramActivity.toString() + " must implement onSomeEventListener");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        View view = paramLayoutInflater.inflate(R.layout.fragment_category_list, paramViewGroup, false);
        // getArguments() must be non-null here; a missing "arraylist" key yields null items, which
        // are still handed to the adapter.
        this.items = (ArrayList) getArguments().getSerializable("arraylist");
        String str = getArguments().getString("category");
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_list);
        Context context = getContext();
        ArrayList items = this.items;
        DelegateAdapter delegate = new DelegateAdapter(this);
        ListAdapter adapter = new ListAdapter();
        // Adapter fields are set directly: mode 0, an empty selection list, and selectedPosition
        // -1, an index that no list row has.
        adapter.mode = 0;
        adapter.selectedItems = new ArrayList<>();
        adapter.selectedPosition = -1;
        adapter.context = context;
        adapter.items = items;
        adapter.category = str;
        adapter.callback = delegate;
        this.recyclerView.setAdapter(adapter);
        return view;
    }
}
