/*
 * Renders the exam schedule list as one card per exam and builds each card's options popup.
 * onBindViewHolder first resets the views that a recycled card may have changed. The exam's status
 * code then chooses the label, tint, strip colour and click listener class for txtTypes and
 * btnType, and user types 3 and 4 get read-only labels. The exam's action flags decide whether the
 * options button shows at all and, in showOptionsMenu, which popup entries stay visible. Each card
 * also gets a one-line nested subject list driven by ExamScheduleListSubjectAdapter.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.common.UserSession;
import com.fensaro.examSchedulerRevised.Utils.FButton;
import com.fensaro.model.ExamScheduleExamListModel;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.school365.csi.R;

import java.util.List;

import exam.schedule.list.callbacks.ExamActionListener;
import exam.schedule.list.callbacks.ExamListListener;

public class ExamScheduleListAdapter extends RecyclerView.Adapter<ExamScheduleListAdapter.ExamListViewHolder> {
    Context context;
    List<ExamScheduleExamListModel.DataBean> exams;
    ExamListListener publishListener;
    ExamActionListener actionListener;
    int layoutMode = 1;
    int isCardClick = 0;
    private int examType;

    /**
     * The exam list is kept as passed, not copied. It may be null, in which case getItemCount
     * reports zero rows.
     */
    public ExamScheduleListAdapter(Context context, List<ExamScheduleExamListModel.DataBean> exams, ExamListListener publishListener, ExamActionListener actionListener, int examType) {
        this.context = context;
        this.exams = exams;
        this.publishListener = publishListener;
        this.actionListener = actionListener;
        this.examType = examType;
    }

    @Override
    public void onBindViewHolder(ExamListViewHolder holder, int position) {
        ExamScheduleExamListModel.DataBean exam = exams.get(position);

        // show hide option menu based on action settings
        if (exams.get(position).getAction().getCan_delete() == 0 && exams.get(position).getAction().getCan_edit_exam() == 0 && exams.get(position).getAction().getCan_delete_result() == 0)
            holder.textViewOptions.setVisibility(View.GONE);
        else
            holder.textViewOptions.setVisibility(View.VISIBLE);

        // Each bind creates a new listener holding this position, which replaces the one left from
        // the card's previous use.
        holder.rootView.setOnClickListener(new DetailsClickListener(this, position));

        // Resets what the status branches change, since the holder may be recycled from a card
        // with another status: both views become visible, and btnType goes back to the status_
        // label with no listener and no tint. Without this reset, a card whose branch leaves
        // btnType alone, such as status 2, would keep the previous card's label and listener.
        holder.examListDataContaineCard.setVisibility(View.VISIBLE);
        holder.txtTypes.setVisibility(View.VISIBLE);
        holder.btnType.setOnClickListener(null);
        holder.btnType.setText(R.string.status_);
        // setBackgroundTintList is only available on View from API 21, which is why this guard
        // appears here and in every branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.btnType.setBackgroundTintList(null);
        }

        // The status picks the card's look: 0 is publish_now, 1 is see_result, 2 is fill_marks, 4
        // is submit_result and 5 is declare_result. User types 3 and 4 see exam_published for 2, 4
        // and 5. Any other value, 3 included, falls through to default.
        switch (exam.getStatus()) {

            case 0:
                // user types "4" and "3" get the read-only variants below
                if (UserSession.getUserType().equalsIgnoreCase("4") || UserSession.getUserType().equalsIgnoreCase("3")) {
                    // For status 0 these users lose the whole data card, not just the button.
                    holder.examListDataContaineCard.setVisibility(View.GONE);
                } else {
                    holder.examListDataContaineCard.setVisibility(View.VISIBLE);
                }

                // Without publish permission txtTypes is hidden, but the text, tint and listener
                // below are still applied to the hidden view.
                if (exam.getAction().getCan_publish_exam() == 0)
                    holder.txtTypes.setVisibility(View.GONE);

                holder.txtTypes.setText(context.getResources().getString(R.string.publish_now));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.txtTypes.setBackgroundTintList(context.getResources().getColorStateList(R.color.fbutton_color_sun_flower));
                }

                holder.btnType.setText(context.getResources().getString(R.string.publish_now));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.btnType.setBackgroundTintList(context.getResources().getColorStateList(R.color.fbutton_color_sun_flower));
                }

                holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.fbutton_color_sun_flower));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.txtTypes.setElevation(8f);
                }

                holder.txtTypes.setOnClickListener(new ExamStatusClickListener3(this, position, exam));
                // Only status 0 and status 1 give btnType a listener; in every other branch
                // btnType keeps the null set above.
                holder.btnType.setOnClickListener(new ExamStatusAltClickListener(this, position, exam));
                break;

            case 1:
                // btnType keeps the status_ label from the reset, even though it gets a listener
                // below.
                holder.txtTypes.setText(context.getResources().getString(R.string.see_result));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.txtTypes.setBackgroundTintList(context.getResources().getColorStateList(R.color.teal_400));
                }

                holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.teal_400));

                holder.txtTypes.setOnClickListener(new ExamStatusSecondClickListener(this, position, exam));
                holder.btnType.setOnClickListener(new ExamStatusThirdClickListener(this, position, exam));
                break;

            case 2:
                // Both variants share the carrot strip and tint; only the label and the listener
                // class depend on user type.
                if (UserSession.getUserType().equalsIgnoreCase("4") || UserSession.getUserType().equalsIgnoreCase("3")) {
                    holder.txtTypes.setText(context.getResources().getString(R.string.exam_published));
                    holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.fbutton_color_carrot));
                    holder.txtTypes.setOnClickListener(new ExamStatusClickListener(this, position, exam));

                } else {
                    holder.txtTypes.setText(context.getResources().getString(R.string.fill_marks));
                    holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.fbutton_color_carrot));
                    holder.txtTypes.setOnClickListener(new ExamStatusTapListener(this, position, exam));
                }


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.txtTypes.setBackgroundTintList(context.getResources().getColorStateList(R.color.fbutton_color_carrot));
                }
                break;

            case 4:
                // Other user types get submit_result on a cyan tint. Types 3 and 4 get the same
                // published look as status 2, but with ExamStatusSelectListener.
                if (UserSession.getUserType().equalsIgnoreCase("4") || UserSession.getUserType().equalsIgnoreCase("3")) {
                    holder.txtTypes.setText(context.getResources().getString(R.string.exam_published));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.txtTypes.setBackgroundTintList(context.getResources().getColorStateList(R.color.fbutton_color_carrot));
                    }

                    holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.fbutton_color_carrot));
                    holder.txtTypes.setOnClickListener(new ExamStatusSelectListener(this, position, exam));
                } else {
                    holder.txtTypes.setText(context.getResources().getString(R.string.submit_result));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.txtTypes.setBackgroundTintList(context.getResources().getColorStateList(R.color.cyan_400));
                    }

                    holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.cyan_400));
                    holder.txtTypes.setOnClickListener(new NeedFillSubjectClickListener(this, position, exam));
                }
                break;

            case 5:
                if (UserSession.getUserType().equalsIgnoreCase("4") || UserSession.getUserType().equalsIgnoreCase("3")) {
                    holder.txtTypes.setText(context.getResources().getString(R.string.exam_published));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.txtTypes.setBackgroundTintList(context.getResources().getColorStateList(R.color.fbutton_color_carrot));
                    }

                    holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.fbutton_color_carrot));
                    holder.txtTypes.setOnClickListener(new ExamStatusClickListener2(this, position, exam));
                } else {
                    holder.txtTypes.setText(context.getResources().getString(R.string.declare_result));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.txtTypes.setBackgroundTintList(context.getResources().getColorStateList(R.color.green_700));
                    }

                    holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.green_700));

                    // Apart from status 0, this is the only branch that gives txtTypes an
                    // elevation of 8.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.txtTypes.setElevation(8f);
                    }

                    holder.txtTypes.setOnClickListener(new ExamStatusItemClickListener(this, position, exam));
                }
                break;

            default:
                // An unknown status hides the button and greys the strip; the No Status text and
                // grey tint are applied to the hidden view.
                holder.txtTypes.setVisibility(View.GONE);
                holder.txtTypes.setText("No Status");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.txtTypes.setBackgroundTintList(context.getResources().getColorStateList(R.color.grey_400));
                }
                holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.grey_400));
                break;
        }

        holder.txtExamTitle.setText(exam.getName());
        holder.txtExamDetails.setText(exam.getDescription());


        holder.textViewOptions.setOnClickListener(new ViewOptionsClickListener(this, holder, exam, position));

        // Every [ and ] is stripped from the classroom collection's text, so a list printed as
        // [7A, 8B] shows as 7A, 8B. Brackets inside a class name are removed too.
        String classList = exam.getClassrooms().toString().replace("[", "");
        classList = classList.replace("]", "");
        holder.txtClassList.setText(context.getResources().getString(R.string.class_) + " " + classList);

        // created_at is split on runs of whitespace, and token 0 is shown as the date and token 1
        // as the time. For example, A B C shows as A B. A value with no whitespace has no token 1,
        // so the lookup throws ArrayIndexOutOfBoundsException.
        String s = exam.getCreated_at();
        String[] spt = s.split("\\s+");
        String date = spt[0];
        String time = spt[1];
        holder.txtCreatedAt.setText("\u2022 " + context.getResources().getString(R.string.created_on) + " " + date + " " + time);

        // A Flexbox row with no wrapping keeps all subject names on one line. The layout manager
        // and adapter are rebuilt on every bind so a recycled list shows this exam's subjects.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
        holder.rvSubjectList.setLayoutManager(flexboxLayoutManager);


        ExamScheduleListSubjectAdapter adapter = new ExamScheduleListSubjectAdapter(context, exams.get(position).getSubject_names());
        holder.rvSubjectList.setAdapter(adapter);
    }


    /**
     * ButterKnife.bind fills every field except rootView through the generated _ViewBinding class.
     * rootView is the whole row and receives the details click.
     */
    public class ExamListViewHolder extends RecyclerView.ViewHolder {
        LinearLayout viewResult;
        TextView txtTypes;
        TextView textViewOptions;
        TextView txtExamTitle;
        TextView txtExamDetails;
        TextView txtClassList;
        TextView txtCreatedAt;
        LinearLayout dummyLine;
        RecyclerView rvClassList;
        RecyclerView rvSubjectList;
        CardView examListDataContaineCard;
        FButton btnType;
        FrameLayout container;
        View rootView;

        public ExamListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    @Override
    public ExamListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_list, parent, false);
        return new ExamListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return exams == null ? 0 : exams.size();
    }

    /**
     * Builds the popup from the menu resource and hides edit, delete_exam and delete_result when
     * the matching action flag is 0. When all three flags are 0, none of these three entries
     * remain; that is the same case in which onBindViewHolder hides the options button.
     */
    public void showOptionsMenu(View view, ExamScheduleExamListModel.DataBean exam, int position) {

        //creating a popup menu
        PopupMenu popup = new PopupMenu(context, view);
        //inflating menu from xml resource
        popup.getMenuInflater().inflate(R.menu.menu_exam_schedule_exam_action, popup.getMenu());

        // show hide option menu based on action settings
        if (exam.getAction().getCan_edit_exam() == 0)
            popup.getMenu().findItem(R.id.edit).setVisible(false);

        if (exam.getAction().getCan_delete() == 0)
            popup.getMenu().findItem(R.id.delete_exam).setVisible(false);

        if (exam.getAction().getCan_delete_result() == 0)
            popup.getMenu().findItem(R.id.delete_result).setVisible(false);


        //displaying the popup
        popup.show();
        // The item listener is set after show, which is enough because item clicks can arrive only
        // once the popup is on screen.
        popup.setOnMenuItemClickListener(new PopupMenuItemClickListener(this, exam, position, popup));
    }

}
