/*
 * Runs the class search from the search dialog's submit button. It copies the typed text, the
 * chosen city position and the selected tokens into the fragment. It then warns that nothing was
 * entered, or starts the search and closes the dialog, or shows a no-connection message.
 */
package com.fensaro.classroom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.fensaro.common.NetworkUtil;
import com.fensaro.webserviceConstant.ServiceUris;

class SubmitDetailsClickListener implements View.OnClickListener {
    final ClassSearchClickListener host;
    final EditText text;
    final Dialog dialog;

    SubmitDetailsClickListener(ClassSearchClickListener host, EditText text, Dialog dialog) {
        this.host = host;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.host.fragment.searchText = this.text.getText().toString();
        int index = this.host.fragment.cities.indexOf(this.host.fragment.searchInput.getText().toString());
        // indexOf returns -1 when the text is not in cities, which gives pageNumber 0; the first
        // city gives 1.
        this.host.fragment.pageNumber = index + 1;
        // join the selected tokens into a comma separated list
        String selected = "";
        for (Object token : this.host.fragment.tokenView.getObjects()) {
            // The first token starts the string and each later one is added after a comma, so
            // tokens A, B, C give "A,B,C" and no tokens give "".
            if(selected.equalsIgnoreCase("")) {
                selected = token.toString();
                continue;
            }
            selected = selected + "," + token.toString();
        }

        this.host.fragment.selectedClass = selected;
        if(NetworkUtil.isNetworkAvailable(this.host.fragment.context)) {
            // The warning appears only when all three are empty, and any one filled value is
            // enough to search.
            if(!NetworkUtil.isValid(this.host.fragment.searchText) && !NetworkUtil.isValid(this.host.fragment.selectedClass) && this.host.fragment.pageNumber <= 0) {
                new AlertDialog.Builder(this.host.fragment.context).setMessage("Enter Details First")
                        .setPositiveButton("ok", new DismissDialogClickListener(this)).show();
            } else {
                this.host.fragment.searchClasses(ServiceUris.getSearchClassesUri().toString());
                this.dialog.dismiss();
            }
        } else {
            // Without a network the dialog stays open, and the list is replaced by a text message.
            this.host.fragment.classList.setVisibility(View.GONE);
            this.host.fragment.noResponseText.setVisibility(View.VISIBLE);
            this.host.fragment.noResponseText.setText("NO INTERNET CONNECTION");
        }
    }
}
