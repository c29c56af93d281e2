package com.fensaro.communicationModule.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.communicationModule.adapters.AdapterInboxSearchFacultyAdminUserItem;
import com.school365.csi.R;

import app.core.inbox.model.ChildGroup;

import java.util.ArrayList;

/**
 * One tab of the inbox's faculty/admin search: the people of the ChildGroup under "data" in its arguments.
 */
public class InboxSearchFacultyAdminFragment extends Fragment {

    public static InboxSearchFacultyAdminFragment newInstance(Bundle data) {
        InboxSearchFacultyAdminFragment fragment = new InboxSearchFacultyAdminFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inbox_search_faculty_admin, container, false);
        ChildGroup group = getArguments() == null ? null : getArguments().getParcelable("data");
        RecyclerView rvUserList = view.findViewById(R.id.rvUserList);
        rvUserList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvUserList.setAdapter(new AdapterInboxSearchFacultyAdminUserItem(getContext(),
                group == null ? new ArrayList<>() : group.getItems()));
        return view;
    }
}
