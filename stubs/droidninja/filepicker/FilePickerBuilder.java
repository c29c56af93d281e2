// Stand-in for droidninja.filepicker.FilePickerBuilder (droidninja FilePicker, not served):
// collects the picker's settings and starts FilePickerActivity for a photo/video pick (answered
// under FilePickerConst.REQUEST_CODE_PHOTO) or a document pick (REQUEST_CODE_DOC).
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class FilePickerBuilder {

    private final Bundle options = new Bundle();

    public FilePickerBuilder() {
        options.putInt(FilePickerActivity.EXTRA_MAX_COUNT, -1);
        options.putBoolean(FilePickerActivity.EXTRA_IMAGES, true);
        options.putBoolean(FilePickerActivity.EXTRA_VIDEOS, false);
    }

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        options.putInt(FilePickerActivity.EXTRA_MAX_COUNT, maxCount);
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        options.putInt(FilePickerActivity.EXTRA_THEME, theme);
        return this;
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<String> selectedPaths) {
        options.putStringArrayList(FilePickerActivity.EXTRA_SELECTED, selectedPaths == null ? new ArrayList<>() : new ArrayList<>(selectedPaths));
        return this;
    }

    public FilePickerBuilder enableCameraSupport(boolean enable) {
        options.putBoolean(FilePickerActivity.EXTRA_CAMERA, enable);
        return this;
    }

    public FilePickerBuilder enableDocSupport(boolean enable) {
        options.putBoolean(FilePickerActivity.EXTRA_DOCS_IN_MEDIA, enable);
        return this;
    }

    public FilePickerBuilder enableImagePicker(boolean enable) {
        options.putBoolean(FilePickerActivity.EXTRA_IMAGES, enable);
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean enable) {
        options.putBoolean(FilePickerActivity.EXTRA_VIDEOS, enable);
        return this;
    }

    public void pickPhoto(Activity context) {
        start(context, FilePickerActivity.TYPE_MEDIA, FilePickerConst.REQUEST_CODE_PHOTO);
    }

    public void pickFile(Activity context) {
        start(context, FilePickerActivity.TYPE_DOCS, FilePickerConst.REQUEST_CODE_DOC);
    }

    private void start(Activity context, int type, int requestCode) {
        Intent intent = new Intent(context, FilePickerActivity.class);
        intent.putExtras(options);
        intent.putExtra(FilePickerActivity.EXTRA_PICKER_TYPE, type);
        context.startActivityForResult(intent, requestCode);
    }
}
