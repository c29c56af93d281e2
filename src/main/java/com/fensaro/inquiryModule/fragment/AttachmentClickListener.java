/*
 * Handles a tap on an inquiry attachment. If the detail entry at the stored position has field
 * type 5, the fragment starts MaterialImageActivity with the file path and name. Otherwise the
 * file is downloaded to the app's download directory under its own name.
 */
package com.fensaro.inquiryModule.fragment;

import android.content.Intent;
import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.classroom.materialstore.MaterialImageActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.model.InquiryDetails;

class AttachmentClickListener implements View.OnClickListener {

    final InquiryDetailsFragment fragment;

    final InquiryDetails.DataBean dataBean;
    final int position;
    final String filePath;
    final String fileName;

    AttachmentClickListener(InquiryDetailsFragment fragment, InquiryDetails.DataBean dataBean, int position, String filePath, String fileName) {
        this.fragment = fragment;
        this.dataBean = dataBean;
        this.position = position;
        this.filePath = filePath;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View view) {
        // The type is read from the live detail list on each click, so position must still be a
        // valid index into that list.
        if (dataBean.getInquiry_detail().get(position).getField_type() == 5) {
            Intent intent = new Intent(this.fragment.activity, MaterialImageActivity.class);

            intent.putExtra("filePath", filePath);
            intent.putExtra("fileName", fileName);

            this.fragment.startActivity(intent);
        } else {
            // The name is appended straight to the returned path, and no separator is inserted
            // here.
            String dirPath = CommonUtil.getDownloadPath(this.fragment.context) + fileName;
            AppUtils.downloadFile(filePath, fileName, dirPath);
        }
    }
}
