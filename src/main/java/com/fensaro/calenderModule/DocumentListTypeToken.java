/*
 * A Gson TypeToken subclass that captures the full generic type
 * ArrayList<AttendanceHistoryModel.DocumentArrayBean>, so a JSON list can be read back with its
 * element type despite erasure; it also keeps a reference to the AttendanceActivity that created
 * it.
 */
package com.fensaro.calenderModule;

import com.fensaro.model.AttendanceHistoryModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class DocumentListTypeToken extends TypeToken<ArrayList<AttendanceHistoryModel.DocumentArrayBean>> {
    final AttendanceActivity activity;

    DocumentListTypeToken(AttendanceActivity activity) {
        this.activity = activity;
    }
}
