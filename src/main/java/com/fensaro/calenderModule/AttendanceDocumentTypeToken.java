/*
 * Gson type token that captures the generic type ArrayList of DocumentArrayBean, so JSON can be
 * read into a list of those beans.
 */
package com.fensaro.calenderModule;

import com.fensaro.model.AttendanceHistoryModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class AttendanceDocumentTypeToken extends TypeToken<ArrayList<AttendanceHistoryModel.DocumentArrayBean>> {
    final AttendanceAttachmentActivity activity;

    AttendanceDocumentTypeToken(AttendanceAttachmentActivity activity) {
        this.activity = activity;
    }
}
