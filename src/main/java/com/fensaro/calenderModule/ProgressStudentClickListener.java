/*
 * Fills the progress report's student field with the selected names, one per line and each with a
 * random background colour. Each shown student's id and colour is recorded in spanTags as
 * "id@_colour".
 */
package com.fensaro.calenderModule;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.school365.csi.R;

class ProgressStudentClickListener implements View.OnClickListener {
	final ProgressReport report;
	final View view;

    ProgressStudentClickListener(ProgressReport progressReport, View dialogView) {
		report = progressReport;
		view = dialogView;
	}

	@Override
	public void onClick(View view) {
		((TextView) this.view.findViewById(com.school365.csi.R.id.tvDialogClass)).setText(report.getString(R.string.select_student));
		SpannableStringBuilder builder = new SpannableStringBuilder();
		int previousColor = 0;
		report.spanTags = new String[report.userNames.size()];
		for (int i = 0; i < report.userNames.size(); i++) {
			int randomColor = report.randomColor();
			// When a colour equals the previous one, that name is left out and its spanTags slot
			// stays null. previousColor starts at 0, so a first colour of 0 is also left out.
			if (previousColor != randomColor) {
				StringBuilder sb;
				// selectedIds is read at the same index, so it must hold at least as many entries
				// as userNames.
				report.spanTags[i] = ((String) report.selectedIds.get(i)).trim() + "@_" + randomColor;
				if (i == 0) {
					sb = new StringBuilder();
					sb.append(((String) report.userNames.get(i)).trim());
					sb.append("");
				} else {
					sb = new StringBuilder();
					sb.append("\n");
					sb.append(((String) report.userNames.get(i)).trim());
					sb.append("");
				}
				SpannableString spannableString = new SpannableString(sb.toString());
				spannableString.setSpan(new BackgroundColorSpan(randomColor), 0, sb.toString().length(), 0);
				builder.append(spannableString);
				previousColor = randomColor;
			}
		}
		// SPANNABLE keeps the colour spans in the field; the shared dialog then closes.
		report.userField.setText(builder, TextView.BufferType.SPANNABLE);
		ProgressReport.dialog.dismiss();
	}
}
