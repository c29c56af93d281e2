/*
 * Builds a title-less search dialog on each tap and wires its views into the owner's shared
 * fields, so every tap replaces the views and adapter of the previous dialog. The keyword field
 * asks the owner for matching users as the current word changes. The city field gets the owner's
 * city adapter and a fresh city list load. The search button copies the typed name into the
 * owner's search box before closing, and only that write changes the list.
 */
package com.fensaro.classroom;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.fensaro.common.NetworkUtil;
import com.fensaro.common.token.BaseTokenCompletionView;
import com.fensaro.common.widget.ContactsCompletionView;
import com.fensaro.webserviceConstant.ServiceUris;
import com.school365.csi.R;

/**
 * The search button of the member's class list: a dialog with the class name, a category and
 * keywords (suggested as they are typed); searching filters the list by the name typed.
 */
class SearchDialogClickListener implements View.OnClickListener {
    final ClassSearchController owner;
    final Bundle savedInstanceState;

    SearchDialogClickListener(ClassSearchController owner, Bundle savedInstanceState) {
        this.owner = owner;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public void onClick(View view) {
        final Dialog dialog = new Dialog(owner.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.search_classroom_activity);
        final EditText nameEdit = (EditText) dialog.findViewById(R.id.et_search_ClassRoom);
        owner.searchAutoComplete = (AutoCompleteTextView) dialog.findViewById(R.id.popup_search_classroom_city_name);
        owner.headerImage = (ImageView) dialog.findViewById(R.id.ivClear_search_class_room);
        owner.personAdapter = new PersonListAdapter(this, owner.context, R.layout.person_layout, owner.persons);
        owner.tokenCompletionView = (ContactsCompletionView) dialog.findViewById(R.id.popup_post_class_search_keyword);
        owner.tokenCompletionView.setAdapter(owner.personAdapter);
        owner.tokenCompletionView.setTokenListener(new RefreshCallback(this));
        owner.tokenCompletionView.setTokenClickStyle(BaseTokenCompletionView.TokenClickStyle.Select);
        owner.tokenCompletionView.setThreshold(0);
        owner.tokenCompletionView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the word after the last comma is looked up, with inner spaces removed:
                // "math, phys ics" becomes "phys ics" and then fetchUsers("physics").
                String text = s.toString().trim();
                if (text.contains(",")) {
                    text = text.substring(text.lastIndexOf(",") + 1).trim();
                }
                // An empty word or no network skips the request, so text ending in a comma, such
                // as "math,", sends nothing.
                if (text.length() > 0 && NetworkUtil.isNetworkAvailable(owner.context)) {
                    owner.fetchUsers(text.replaceAll(" ", ""));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // AutoCompleteTextView raises a threshold of 0 to 1, so suggestions start after the first
        // character.
        owner.searchAutoComplete.setThreshold(0);
        owner.searchAutoComplete.setAdapter(owner.cityAdapter);
        // The city list is requested again each time the dialog opens.
        owner.loadCities(ServiceUris.getCityListUri().toString());
        ((Button) dialog.findViewById(R.id.btn_search_classroom)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                owner.searchEdit.setText(nameEdit.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
