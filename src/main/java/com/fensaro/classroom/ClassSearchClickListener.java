/*
 * Opens the class-search dialog and wires its widgets into ClassRoomListFragment. Each click
 * builds a fresh dialog and stores its city field, clear icon, token adapter and member token view
 * on the fragment, replacing whatever an earlier dialog left there. It then requests the city list
 * and attaches the fragment's listAdapter to the city field. The submit button receives the search
 * text field and the dialog.
 */
package com.fensaro.classroom;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.fensaro.common.token.BaseTokenCompletionView;
import com.fensaro.common.widget.ContactsCompletionView;
import com.fensaro.webserviceConstant.ServiceUris;
import com.school365.csi.R;

class ClassSearchClickListener implements View.OnClickListener {
    final ClassRoomListFragment fragment;

    ClassSearchClickListener(ClassRoomListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Dialog d = new Dialog(this.fragment.context);
        d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // requestWindowFeature has to come before setContentView; Android throws if a feature is
        // requested after content is added.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.search_classroom_activity);
        EditText searchCriteria = (EditText) d.findViewById(R.id.et_search_ClassRoom);
        searchCriteria.addTextChangedListener(new SearchTextWatcher4(this));
        this.fragment.searchInput = (AutoCompleteTextView) d.findViewById(R.id.popup_search_classroom_city_name);
        this.fragment.searchIcon = (ImageView) d.findViewById(R.id.ivClear_search_class_room);
        // The adapter is built from the fragment's current members list, so it reflects whatever
        // members the fragment holds at the time the dialog opens.
        this.fragment.tokenAdapter = new PersonListAdapter2(this, this.fragment.context, R.layout.person_layout, this.fragment.members);
        this.fragment.tokenView = (ContactsCompletionView) d.findViewById(R.id.popup_post_class_search_keyword);
        this.fragment.tokenView.setTokenListener(new CreateClassRoomResultListener(this));
        this.fragment.tokenView.setTokenClickStyle(BaseTokenCompletionView.TokenClickStyle.Select);
        this.fragment.tokenView.setThreshold(0);
        this.fragment.tokenView.addTextChangedListener(new MemberSearchTextWatcher(this));

        Button btnSubmitFilter = (Button) d.findViewById(R.id.btn_search_classroom);
        // isLoading is checked only once, when the dialog opens. If a load is running then, the
        // clear icon gets no listener for the life of this dialog.
        if (!this.fragment.isLoading) {
            this.fragment.searchIcon.setOnClickListener(new SearchClearClickListener(this));
        }
        this.fragment.searchInput.setThreshold(0);
        String URL = ServiceUris.getCityListUri().toString();
        // The city list is requested again each time the dialog is opened.
        this.fragment.fetchCityList(URL);
        this.fragment.searchInput.setAdapter(this.fragment.listAdapter);
        // The submit listener gets this listener, the search field and the dialog, so it can read
        // the criteria and reach the dialog.
        btnSubmitFilter.setOnClickListener(new SubmitDetailsClickListener(this, searchCriteria, d));

        d.show();
    }
}
