/*
 * Shows one homework card for each entry of a shared list. onCreateViewHolder inflates the card
 * and binds its views through ButterKnife. onBindViewHolder then fills the text, resets the length
 * filter and the text watcher, wires click listeners built from this adapter and the row position,
 * and builds a nested two-column attachment grid. It then sets which views are visible, first from
 * viewMode and then from the session user type. Because the user-type block runs last, its
 * settings override the viewMode ones.
 */
package com.fensaro.HomeWorkModule.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.HomeWorkSubjectCardModel;
import com.school365.csi.R;

import app.attendance.model.Department2;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkSubjectAdapter extends RecyclerView.Adapter<HomeWorkSubjectAdapter.SubjectCardHolder> {
    /**
     * Log tag used by setData.
     */
    final String tag = HomeWorkSubjectAdapter.class.getSimpleName();
    /**
     * Backs both getItemCount and every bind, so its size and order decide what rows exist.
     */
    List<HomeWorkSubjectCardModel.DataBean> homeworkList;
    Activity activity;

    OnHomeworkUpdateListener updateListener;
    OnSubjectSelectedListener subjectClickListener;
    Department2 selection;
    int pageIndex = 1;

    private int position = 0;
    String homeworkDate;
    /**
     * A value of 1 makes the card editable; any other value makes it read-only.
     */
    int viewMode;
    /**
     * The same list is handed to every nested attachment adapter.
     */
    private List<String> attachmentPaths;
    private int lastSelectedIndex = 0;
    private int selectedIndex = -1;
    private boolean isSelectable = true;

    OnItemActionListener itemActionListener;
    String selectedDate;
    int classId;


    /**
     * The lists are kept by reference, so later changes to noteModel or imagePaths show on the
     * next bind. streamName and departments are not stored.
     */
    public HomeWorkSubjectAdapter(OnItemActionListener itemActionListener, String streamName, Activity activity, List<Department2> departments, int viewMode, String homeworkDate, List<HomeWorkSubjectCardModel.DataBean> noteModel, List<String> imagePaths, int position, OnHomeworkUpdateListener updateListener, OnSubjectSelectedListener subjectClickListener) {
        this.activity = activity;
        this.homeworkList = noteModel;
        this.position = position;
        this.updateListener = updateListener;
        this.subjectClickListener = subjectClickListener;
        this.viewMode = viewMode;
        this.attachmentPaths = imagePaths;
        this.homeworkDate = homeworkDate;
        this.itemActionListener = itemActionListener;
    }

    public void setSelection(Department2 selection){
        this.selection = selection;
    }

    @Override
    public SubjectCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_homework, parent, false);
        return new HomeWorkSubjectAdapter.SubjectCardHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HomeWorkSubjectAdapter.SubjectCardHolder holder, final int position) {
        final HomeWorkSubjectCardModel.DataBean homeworkModel = homeworkList.get(position);
        holder.txtSubjectName.setText(homeworkModel.getSubject_name());
        // A recycled holder still carries the watcher from its previous row. Removing it before
        // setText keeps that watcher from firing on the new row's text, and keeps watchers from
        // piling up.
        if (holder.descriptionWatcher != null) {
            holder.edtHWDescription.removeTextChangedListener(holder.descriptionWatcher);
        }
        // No watcher is attached while this runs, because the new one is only added further down.
        holder.edtHWDescription.setText(homeworkModel.getDescription());

        // An empty given-by value shows "-" instead of a blank.
        if (homeworkModel.getHomework_given_by().equalsIgnoreCase("")) {
            holder.txtGivenByData.setText("-");
        } else {
            holder.txtGivenByData.setText(homeworkModel.getHomework_given_by());
        }

        // A non-zero limit caps typed input at that many characters; for example, a limit of 500
        // stops input at 500. When the limit is zero, an empty filter array clears any cap left
        // over from the holder's previous row.
        if (0 != homeworkList.get(position).getDescription_limit()) {
            holder.edtHWDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(homeworkList.get(position).getDescription_limit())});
        } else {
            holder.edtHWDescription.setFilters(new InputFilter[0]);
        }

        // A fresh watcher is made on every bind and kept on the holder, so the next bind can
        // remove exactly this one.
        holder.descriptionWatcher = new StudentResultAdapter(this);
        holder.edtHWDescription.addTextChangedListener(holder.descriptionWatcher);

        // Each listener is built with the position as it was at bind time.
        holder.txtHomeworkSave.setOnClickListener(new SubjectDescriptionSaveListener(this, position, holder));

        holder.imgAttechment.setOnClickListener(new SubjectAttachClickListener(this, position));

        holder.imgEdit.setOnClickListener(new EditDescriptionClickListener(this, holder));

        // The listener is attached only when there is text. The user-type blocks below decide
        // imgReport's final visibility in every case.
        if (!holder.edtHWDescription.getEditableText().toString().equals("")) {
            holder.imgReport.setVisibility(View.VISIBLE);
            holder.imgReport.setOnClickListener(new SubjectDetailClickListener(this, position));
        }

        // Copies the media into a new list, so the nested adapter holds its own list and not the
        // model's.
        final List<HomeWorkSubjectCardModel.DataBean.MediaBean> dummyList = new ArrayList<>();
        dummyList.addAll(homeworkModel.getMedia());

        // For users other than types 3 and 4, a card with a description forces this container
        // visible again further down.
        if (homeworkModel.getMedia().size() == 0) {
            holder.linearMediaContainer.setVisibility(View.GONE);
        } else {
            holder.linearMediaContainer.setVisibility(View.VISIBLE);
        }

        // A new layout manager and a new attachment adapter are made on each bind, laying the
        // attachments out in two columns.
        holder.rvAttechmentName.setLayoutManager(new GridLayoutManager(activity, 2));
        Log.d("", "==onBindViewHolder ---- : " + dummyList.size() + " --==--" + attachmentPaths.size());
        HomworkAttachmentAdpter adpter = new HomworkAttachmentAdpter(activity, dummyList, attachmentPaths, new AttachmentChangeListener(this, position));
        holder.rvAttechmentName.setAdapter(adpter);

        if (viewMode == 1) {
            holder.rvAttechmentName.setVisibility(View.VISIBLE);
            holder.imgEdit.setVisibility(View.VISIBLE);
            holder.imgAttechment.setVisibility(View.VISIBLE);
            holder.edtHWDescription.setEnabled(true);
            holder.txtHomeworkSave.setVisibility(View.VISIBLE);
        } else {
            // In read-only mode, the attachment list stays visible but all editing controls are
            // hidden.
            holder.rvAttechmentName.setVisibility(View.VISIBLE);
            holder.imgEdit.setVisibility(View.GONE);
            holder.txtHomeworkSave.setVisibility(View.GONE);


            holder.imgAttechment.setVisibility(View.GONE);
            holder.edtHWDescription.setEnabled(false);

            // The "no homework" hint appears only when both the description and the media list are
            // empty.
            if (homeworkList.get(position).getDescription().length() == 0 && homeworkList.get(position).getMedia().size() == 0) {
                holder.edtHWDescription.setHint(activity.getString(R.string.noHomeWorkFound));
            } else {
                holder.edtHWDescription.setHint(R.string.description_);
            }
        }

        // User types "4" and "3" see a read-only card with the homework status
        if (AppUtils.UserSession.getUserType().equalsIgnoreCase("4")||AppUtils.UserSession.getUserType().equalsIgnoreCase("3")) {
            // All action controls are hidden first. The description check below may then show the
            // given-by row and the status again.
            holder.linearGivenByContainer.setVisibility(View.GONE);
            holder.imgAttechment.setVisibility(View.GONE);
            holder.imgEdit.setVisibility(View.GONE);
            holder.txtHomeworkSave.setVisibility(View.GONE);
            holder.imgReport.setVisibility(View.GONE);

            String homework_status = homeworkList.get(position).getHomework_status();
            // Each of these five status values sets its own background and label. Any other value
            // matches no case and leaves the status views unchanged.
            switch (homework_status) {
                case "":
                    holder.lytHomeWorkContainer.setVisibility(View.VISIBLE);
                    holder.lytHomeWorkContainer.setBackgroundResource(R.drawable.button_white_color);
                    holder.txtHomeWorkStatus.setText("No Status yet");
                    holder.txtHomeWorkStatus.setTextColor(Color.parseColor("#296da7"));
                    break;
                case "3":
                    holder.lytHomeWorkContainer.setVisibility(View.VISIBLE);
                    holder.lytHomeWorkContainer.setBackgroundResource(R.drawable.button_orange_color);
                    holder.txtHomeWorkStatus.setText("Pending");
                    break;
                case "1":
                    holder.lytHomeWorkContainer.setVisibility(View.VISIBLE);
                    holder.lytHomeWorkContainer.setBackgroundResource(R.drawable.button_yellow_color);
                    holder.txtHomeWorkStatus.setText("Partial Completed");
                    break;
                case "2":
                    holder.lytHomeWorkContainer.setVisibility(View.VISIBLE);
                    holder.lytHomeWorkContainer.setBackgroundResource(R.drawable.button_red_color);
                    holder.txtHomeWorkStatus.setText("Not Completed");
                    break;
                case "0":
                    holder.lytHomeWorkContainer.setVisibility(View.VISIBLE);
                    holder.lytHomeWorkContainer.setBackgroundResource(R.drawable.button_green_color);
                    holder.txtHomeWorkStatus.setText("Completed");
                    break;
            }

            // With a description, the card gets the border_note background and shows the given-by
            // row and the status. Without one, the card gets the border_nope background and
            // everything is hidden, including a status that has been set.
            if (!holder.edtHWDescription.getText().toString().isEmpty()) {
                holder.cardHomeWork.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_note));
                holder.linearGivenByContainer.setVisibility(View.VISIBLE);
                holder.lytHomeWorkContainer.setVisibility(View.VISIBLE);
            } else {
                holder.cardHomeWork.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_nope));
                holder.imgAttechment.setVisibility(View.GONE);
                holder.imgEdit.setVisibility(View.GONE);
                holder.txtHomeworkSave.setVisibility(View.GONE);
                holder.imgReport.setVisibility(View.GONE);
                holder.linearGivenByContainer.setVisibility(View.GONE);
                holder.lytHomeWorkContainer.setVisibility(View.GONE);
            }
        } else {
            // For all other users, the edit, attach and save controls are shown whether or not
            // there is text. The report icon is shown only when there is a description, and the
            // given-by row is always hidden.
            if (!holder.edtHWDescription.getText().toString().isEmpty()) {
                holder.cardHomeWork.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_note));
                holder.imgAttechment.setVisibility(View.VISIBLE);
                holder.imgEdit.setVisibility(View.VISIBLE);
                holder.txtHomeworkSave.setVisibility(View.VISIBLE);
                holder.imgReport.setVisibility(View.VISIBLE);
                holder.linearGivenByContainer.setVisibility(View.GONE);
                holder.linearMediaContainer.setVisibility(View.VISIBLE);

            } else {
                holder.cardHomeWork.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_nope));
                holder.imgAttechment.setVisibility(View.VISIBLE);
                holder.imgEdit.setVisibility(View.VISIBLE);
                holder.txtHomeworkSave.setVisibility(View.VISIBLE);
                holder.imgReport.setVisibility(View.GONE);
                holder.linearGivenByContainer.setVisibility(View.GONE);
            }
        }

        // Set on every bind, so a recycled holder gets the listener for its current position.
        holder.lytBgBorder.setOnClickListener(new StatusBorderClickListener(this, holder, position));

    }

    /**
     * Stores the class id and date on the adapter; bind itself does not read them.
     */
    public void setData(int classId, String selectedDate) {
        this.classId = classId;
        this.selectedDate = selectedDate;
        Log.d(tag, "### setData(), selectedDate " + selectedDate);
        Log.d(tag, "### setData(), called ClassId" + this.classId);
    }

    @Override
    public int getItemCount() {
        return homeworkList.size();
    }

    /**
     * Declared as an inner class, so each holder belongs to an adapter instance. Its fields have
     * package access so the generated binding can assign them.
     */
    public class SubjectCardHolder extends RecyclerView.ViewHolder {

        TextView txtSubjectName;
        RecyclerView rvAttechmentName;
        CardView cardHomeWork;
        AppCompatEditText edtHWDescription;
        ImageView imgAttechment;
        ImageView imgEdit;
        ImageView imgDone;
        TextView txtHomeworkSave;
        TextView txtGivenByData;
        LinearLayout linearGivenByContainer;
        LinearLayout linearMediaContainer;
        LinearLayout lytHomeWorkContainer;
        ImageView imgReport;
        LinearLayout lytBgBorder;
        View viewBottom;
        TextView txtHomeWorkStatus;
        /**
         * This field is not bound from the layout. It records the watcher added on the last bind,
         * so that watcher can be removed on the next one.
         */
        TextWatcher descriptionWatcher;

        public SubjectCardHolder(View itemView) {
            super(itemView);
            // Looks up and runs the generated binding, which fills every view field above; it
            // fails if the layout is missing any of those ids.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * The callback receives the model, its position and a last-selected index.
     */
    public interface OnHomeworkUpdateListener {
        void onHomeworkUpdated(HomeWorkSubjectCardModel.DataBean dataBean, int position, int lastSelectedIndex);
    }

    public interface OnSubjectSelectedListener {
        void onSubjectSelected(HomeWorkSubjectCardModel.DataBean dataBean);
    }

    /**
     * The callback receives a status container layout and the row position.
     */
    public interface OnItemActionListener {
        void onItemAction(LinearLayout lytStatusContainer, int position);
    }

}
