/*
 * Shows the number or numbers received in the phone argument as a vertical list. onCreateView
 * splits the comma-separated string into phoneNumbers and hands that list to
 * InstituteCallListAdapter.
 */
package com.fensaro.instituteProfile.call;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.instituteProfile.adapter.InstituteCallListAdapter;
import com.school365.csi.R;

import java.util.ArrayList;

public class CallDialogFragment extends DialogFragment {
    TextView txtMobileNumber;
    RecyclerView rvPhoneNumList;
    /**
     * onCreateView appends to this list without clearing it.
     */
    ArrayList<String> phoneNumbers = new ArrayList<>();
    private InstituteCallListAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_call_dialogue, container, false);
        txtMobileNumber = rootView.findViewById(R.id.txtMobileNumber);
        rvPhoneNumList = rootView.findViewById(R.id.rvPhoneNumList);

        // Requires arguments containing the key phone, which showCallDialog supplies.
        String mNumberStr = getArguments().getString("phone");
        // Splits on commas without trimming, so "123, 456" gives "123" and " 456". An empty string
        // gives one empty entry.
        String[] arrayofNum = mNumberStr.split(",");
        for (int i=0;i<arrayofNum.length;i++){
            phoneNumbers.add(arrayofNum[i]);
        }
        adapter = new InstituteCallListAdapter(phoneNumbers,getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        rvPhoneNumList.setLayoutManager(layoutManager);
        rvPhoneNumList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        return rootView;
    }
}
