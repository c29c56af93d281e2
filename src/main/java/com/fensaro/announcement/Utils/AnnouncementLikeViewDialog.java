/*
 * The fragment builds its sheet in onCreateDialog, inflating the list layout and wiring a
 * RecyclerView with a divider and an adapter over users; onStart then expands it. Callers set
 * title and users before onCreateDialog runs, since it reads them there, and set a DismissCallback
 * before the list is scrolled. Scrolling the nested scroll view to its end calls the callback's
 * onDismissed. Hiding the sheet or pressing close dismisses the fragment.
 */
package com.fensaro.announcement.Utils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.announcement.adapters.AdapterAnnouncementLikeViewList;
import com.fensaro.model.AnnouncementLikeViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet dialog listing the users of an announcement's likes or views.
 */
public class AnnouncementLikeViewDialog extends BottomSheetDialogFragment {

    private String title = "";
    private int position = 0;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private List<AnnouncementLikeViewModel.DataBean.UsersListBean> users = new ArrayList<>();
    /**
     * Placeholder built at field initialisation, when getContext() can still be null;
     * onCreateDialog replaces it, so getAdapter returns the wired adapter only after that.
     */
    private AdapterAnnouncementLikeViewList adapter = new AdapterAnnouncementLikeViewList(getContext(), users);
    private BottomSheetBehavior behavior;
    private TextView titleView;
    private ImageView closeButton;
    private NestedScrollView scrollView;
    private DismissCallback listener;

    public AnnouncementLikeViewDialog() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AdapterAnnouncementLikeViewList getAdapter() {
        return adapter;
    }

    @Override
    public void onStart() {
        super.onStart();
        // behavior is assigned in onCreateDialog, which runs before onStart, so the sheet opens
        // fully expanded rather than at peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void setUsers(List<AnnouncementLikeViewModel.DataBean.UsersListBean> users) {
        // Only the list reference is replaced; it reaches the adapter only if this is called
        // before onCreateDialog builds the adapter.
        this.users = users;
    }


    public void setListener(DismissCallback callback) {
        listener = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_announcement_like_view_list, null);
        dialog.setContentView(contentView);

        // The behavior belongs to the sheet container, which is the parent of the inflated view,
        // not to the view itself.
        behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        recyclerView = contentView.findViewById(R.id.rvAnnoucementLikeView);
        titleView = contentView.findViewById(R.id.txtTitle);
        closeButton = contentView.findViewById(R.id.imgClose);
        scrollView = contentView.findViewById(R.id.include);

        titleView.setText(title);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // RecyclerView.VERTICAL has the same value as LinearLayout.VERTICAL, so the decoration
        // accepts it and draws a line under each row.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
        recyclerView.setHasFixedSize(true);
        adapter = new AdapterAnnouncementLikeViewList(getContext(), users);
        recyclerView.setAdapter(adapter);


        // End-of-list detection listens on the outer NestedScrollView, with the RecyclerView's
        // layout manager handed to the scroll listener.
        scrollView.setOnScrollChangeListener(new BottomSheetScrollListener(this, layoutManager));

        // Dragging the sheet to hidden dismisses the fragment through BottomSheetStateListener.
        behavior.setBottomSheetCallback(new BottomSheetStateListener(this));

        closeButton.setOnClickListener(new CloseClickListener(this));

        return dialog;
    }

    final void onScrolledToEnd() {
        // Forwards the end-of-list signal to the callback registered through setListener.
        listener.onDismissed();
    }

    public interface DismissCallback {
        void onDismissed();
    }
}
