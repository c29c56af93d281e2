/*
 * Binds a list of material items to RecyclerView rows and builds the popup and dialogs that act on
 * a single item. The listener classes in this package each keep a reference to the adapter and
 * call back into it: a row's action button opens showPopupMenu, whose entries lead to the edit
 * screen or to showDeleteDialog. They share state through package-visible fields, chiefly
 * selectedMaterial, popupWindow and the rating flags. deleteMaterial and submitRating build
 * network requests in the same way, and filter narrows the visible list against a snapshot taken
 * when the adapter is built.
 */
package com.fensaro.classroom.materialstore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.classroom.model.MaterialItem;
import com.fensaro.classroom.model.MaterialStore;
import com.fensaro.common.UserSession;
import com.fensaro.common.utils.CircleTransform;
import com.fensaro.webserviceConstant.WebServiceConstants;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.Locale;
import app.attendance.network.ApiRequest;
import app.attendance.network.RequestQueueProvider;

/**
 * Keeps two lists: materials backs getItemCount and binding, and allMaterials is the private copy
 * that filter rebuilds it from.
 */
public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.MaterialViewHolder> {

    /**
     * Used for inflating, resources, Picasso loads, toasts and starting activities; the listeners
     * read it directly.
     */
    Activity activity;
    androidx.fragment.app.Fragment fragmentManager;
    /**
     * This is the same list object the caller passed in, not a copy, so filter's clear and add
     * change the caller's list as well. Row positions index into it.
     */
    ArrayList<MaterialItem> materials = new ArrayList<>();
    /**
     * Snapshot of the constructor list. filter reads only this list, so items added to materials
     * later are lost at the next filter call.
     */
    private ArrayList<MaterialItem> allMaterials;
    /**
     * Shared cursor. onBindViewHolder assigns each bound item to it, and a row tap or
     * MaterialPopupListener assigns the chosen one, so it holds the last bound row until a click
     * replaces it. EditMaterialListener reads whatever it holds when clicked.
     */
    MaterialItem selectedMaterial = new MaterialItem();
    /**
     * Supplies the store and class IDs that EditMaterialListener passes on.
     */
    MaterialStore store = new MaterialStore();
    /**
     * The single edit/delete popup. It is null until showPopupMenu first builds one, which is why
     * every user checks for null and isShowing before dismissing it.
     */
    PopupWindow popupWindow;
    /**
     * ratingDialogOpen is set true by showRatingDialog, and row taps do nothing while it is true.
     * hasRated is reset to false each time a rating dialog opens.
     */
    boolean hasRated = false, ratingDialogOpen = false;
    /**
     * The rating chosen in the open rating dialog, reset to 0 when one opens. onBindViewHolder
     * uses a local variable of the same name and leaves this field alone.
     */
    float ratingValue = 0;
    public LayoutInflater inflater;
    /**
     * Static, so each newly built adapter replaces the session that every instance sees. Binding
     * uses it for the owner check.
     */
    public static UserSession session;
    /**
     * Obtained once here and handed to each request this adapter builds.
     */
    public com.android.volley.RequestQueue requestQueue;

    public MaterialAdapter(Activity activity, androidx.fragment.app.Fragment fragmentManager, ArrayList<MaterialItem> materials, MaterialStore store) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.materials = materials;
        // The copy is taken before any filtering, so an empty query can restore the full list. The
        // items themselves are shared with materials, not cloned.
        allMaterials = new ArrayList<>();
        allMaterials.addAll(this.materials);
        this.store = store;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        requestQueue = RequestQueueProvider.getQueue();
        session = new UserSession(activity);
    }

    /**
     * Empties only the snapshot. Rows stay on screen until filter runs next, which then rebuilds
     * materials from an empty snapshot and shows nothing.
     */
    public void clearAll() {
        allMaterials.clear();
        notifyDataSetChanged();
    }

    @Override
    public MaterialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so that the row's layout params resolve against it.
        View view = LayoutInflater.from(activity).inflate(R.layout.raw_material_list, parent, false);
        return new MaterialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MaterialViewHolder holder, int position) {
        // Each bind overwrites the shared selectedMaterial, so after scrolling it points at
        // whichever row was bound last.
        selectedMaterial = materials.get(position);

        // Positions are stored as view tags so that the shared listener classes can tell which row
        // was tapped from the view they receive.
        holder.shareButton.setTag(position);
        holder.cardView.setVisibility(View.VISIBLE);

        String imageUrl = selectedMaterial.getUserImage();
        // A null or empty URL shows the launcher icon. A failed download shows the same icon
        // through error().
        if (imageUrl != null && imageUrl.length() > 0) {
            com.squareup.picasso.RequestCreator requestCreator = com.squareup.picasso.Picasso.with(activity).load(imageUrl);
            requestCreator.centerCrop();
            // Picasso's centerCrop needs a target size, which resize supplies. getDimension
            // returns pixels as a float and the cast truncates it, so 60.75 px becomes 60.
            requestCreator.resize((int) activity.getResources().getDimension(R.dimen.thirty), (int) activity.getResources().getDimension(R.dimen.thirty));
            requestCreator.noFade();
            requestCreator.transform(new CircleTransform());
            requestCreator.placeholder(R.mipmap.ic_launcher);
            requestCreator.error(R.mipmap.ic_launcher);
            requestCreator.into(holder.userImage);
        } else {
            com.squareup.picasso.RequestCreator requestCreator = com.squareup.picasso.Picasso.with(activity).load(R.mipmap.ic_launcher);
            requestCreator.noFade();
            requestCreator.transform(new CircleTransform());
            requestCreator.centerCrop();
            requestCreator.resize((int) activity.getResources().getDimension(R.dimen.thirty), (int) activity.getResources().getDimension(R.dimen.thirty));
            requestCreator.into(holder.userImage);
        }

        holder.createdByText.setText(selectedMaterial.getCreatedBy());
        holder.nameText.setText(selectedMaterial.getMaterialName());
        // "1" marks premium, and any other value shows as free. A null value would throw here,
        // since equals is called on it.
        if (selectedMaterial.getIsPremium().equals("1")) {
            holder.statusText.setText(activity.getResources().getString(R.string.status_premium));
            holder.statusText.setTextColor(activity.getResources().getColor(R.color.pink_premium));
        } else {
            holder.statusText.setText(activity.getResources().getString(R.string.status_free));
            holder.statusText.setTextColor(activity.getResources().getColor(R.color.green_free));
        }
        holder.downloadCountText.setText(selectedMaterial.getDownloadCount());
        holder.discussCountText.setText(selectedMaterial.getDiscussCount());

        String url = selectedMaterial.getFilePath();
        // The type must match the text of the file_type_image string resource exactly. Image
        // materials preview the file itself, and every other type gets an icon chosen from the
        // extension.
        if (selectedMaterial.getFileType().equals(activity.getResources().getString(R.string.file_type_image))) {

            String materialImg = selectedMaterial.getFilePath();
            // A null or empty path falls back to the launcher icon. A path that fails to load also
            // gets it through error().
            if (materialImg != null && materialImg.length() > 0) {
                com.squareup.picasso.RequestCreator requestCreator = com.squareup.picasso.Picasso.with(activity).load(materialImg);
                requestCreator.placeholder(R.drawable.image_place);
                requestCreator.error(R.mipmap.ic_launcher);
                requestCreator.noFade();
                requestCreator.into(holder.typeIcon);
            } else {
                com.squareup.picasso.RequestCreator requestCreator =
                        com.squareup.picasso.Picasso.with(activity).load(R.mipmap.ic_launcher);
                requestCreator.error(R.mipmap.ic_launcher);
                requestCreator.noFade();
                requestCreator.into(holder.typeIcon);
            }


        } else {
            // pick the type icon from the file extension
            String filename = url.substring(url.lastIndexOf('/') + 1);
            // filename is the text after the last '/', or the whole path when there is no slash;
            // for example, "files/notes.v2.pdf" gives "notes.v2.pdf". A name with no dot gets the
            // launcher icon.
            if (filename.contains(".")) {
                try {
                    String[] temp = filename.split("\\.");
                    // split drops trailing empty strings, so a name made only of dots, such as "."
                    // or "..", yields length 0 and gets the launcher icon. Any other dotted name
                    // passes.
                    if (temp.length > 0) {
                        // ext is the text after the last dot: "notes.v2.pdf" gives "pdf", while
                        // "notes." gives an empty string, which matches no case below and falls
                        // through to the launcher icon.
                        String ext = filename.substring(filename.lastIndexOf('.') + 1);
                        holder.typeIcon.setVisibility(View.VISIBLE);
                        holder.typeText.setVisibility(View.GONE);

                        // Matching is exact and case-sensitive, so "PDF" or "Docx" get the
                        // launcher icon. doc and docx share one drawable, while ppt and pptx each
                        // have their own.
                        if (ext.equals("doc")) {
                            com.squareup.picasso.RequestCreator requestCreator =
                                    com.squareup.picasso.Picasso.with(activity).load(R.drawable.ic_doc);
                            requestCreator.noFade();
                            requestCreator.into(holder.typeIcon);
                        } else if (ext.equals("docx")) {
                            com.squareup.picasso.RequestCreator requestCreator =
                                    com.squareup.picasso.Picasso.with(activity).load(R.drawable.ic_doc);
                            requestCreator.noFade();
                            requestCreator.into(holder.typeIcon);
                        } else if (ext.equals("ppt")) {
                            com.squareup.picasso.RequestCreator requestCreator =
                                    com.squareup.picasso.Picasso.with(activity).load(R.drawable.ic_ppt);
                            requestCreator.noFade();
                            requestCreator.into(holder.typeIcon);
                        } else if (ext.equals("pptx")) {
                            com.squareup.picasso.RequestCreator requestCreator =
                                    com.squareup.picasso.Picasso.with(activity).load(R.drawable.ic_pptx);
                            requestCreator.noFade();
                            requestCreator.into(holder.typeIcon);
                        } else if (ext.equals("pdf")) {
                            com.squareup.picasso.RequestCreator requestCreator =
                                    com.squareup.picasso.Picasso.with(activity).load(R.drawable.ic_pdf);
                            requestCreator.noFade();
                            requestCreator.into(holder.typeIcon);
                        } else if (ext.equals("xls")) {
                            com.squareup.picasso.RequestCreator requestCreator =
                                    com.squareup.picasso.Picasso.with(activity).load(R.drawable.ic_xls);
                            requestCreator.noFade();
                            requestCreator.into(holder.typeIcon);
                        } else if (ext.equals("rtf")) {
                            com.squareup.picasso.RequestCreator requestCreator =
                                    com.squareup.picasso.Picasso.with(activity).load(R.drawable.ic_rtf);
                            requestCreator.noFade();
                            requestCreator.into(holder.typeIcon);
                        } else {
                            com.squareup.picasso.RequestCreator requestCreator =
                                    com.squareup.picasso.Picasso.with(activity).load(R.mipmap.ic_launcher);
                            requestCreator.noFade();
                            requestCreator.into(holder.typeIcon);
                        }
                    } else {
                        com.squareup.picasso.RequestCreator requestCreator =
                                com.squareup.picasso.Picasso.with(activity).load(R.mipmap.ic_launcher);
                        requestCreator.noFade();
                        requestCreator.into(holder.typeIcon);
                    }

                } catch (Exception e) {
                    // Reached if picking or loading the type icon throws. The toast shows and
                    // typeIcon keeps its previous image.
                    e.printStackTrace();
                    Toast.makeText(activity, activity.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();
                }
            } else {
                com.squareup.picasso.RequestCreator requestCreator =
                        com.squareup.picasso.Picasso.with(activity).load(R.mipmap.ic_launcher);
                requestCreator.noFade();
                requestCreator.into(holder.typeIcon);
            }
        }

        // Downloaded items offer Open on a blue background; all others offer Download on light
        // gray.
        if (selectedMaterial.isDownloaded()) {
            holder.downloadOpenText.setText(activity.getResources().getString(R.string.OPEN));
            holder.discussDownloadLayout.setBackgroundColor(activity.getResources().getColor(R.color.bg_blue_transparent));
        } else {
            holder.downloadOpenText.setText(activity.getResources().getString(R.string.DOWNLOAD));
            holder.discussDownloadLayout.setBackgroundColor(activity.getResources().getColor(R.color.bg_light_gray));
        }

        // only the owner of a material gets the edit/delete action
        if (selectedMaterial.getUserId().equals(session.getUserId())) {
            holder.actionButton.setVisibility(View.VISIBLE);
        } else {
            holder.actionButton.setVisibility(View.GONE);
        }

        String rating = selectedMaterial.getRating();
        // An empty or null rating shows 0 stars. Text that is not a number makes parseFloat throw
        // NumberFormatException and stops the bind.
        float ratingValue = 0;
        if (rating != null && rating.length() > 0) {
            ratingValue = Float.parseFloat(rating);
        }

        holder.ratingBar.setTag(position);
        holder.ratingBar.setRating(ratingValue);

        // Same tag scheme as the share button, so that TouchRatingListener, MaterialSelectListener
        // and the others can recover the row from the view.
        holder.discussLayout.setTag(position);
        holder.downloadOpenLayout.setTag(position);
        holder.actionButton.setTag(position);
        // New listener objects are created on every bind. Each keeps the adapter and reads the row
        // from the view's tag rather than from selectedMaterial.
        holder.ratingBar.setOnTouchListener(new TouchRatingListener(this));
        holder.discussLayout.setOnClickListener(new MaterialSelectListener(this));
        holder.shareButton.setOnClickListener(new MaterialShareListener(this));
        holder.downloadOpenText.setOnClickListener(new MaterialOpenListener(this));
        // MaterialPopupListener gets the position twice, once as a constructor argument and once
        // as the tag. Both equal position at bind time.
        holder.actionButton.setOnClickListener(new MaterialPopupListener(this, position));
    }

    /**
     * Shows a cancelable, title-less dialog sized to its content, with the upper-cased title above
     * the description.
     */
    public void showDescriptionDialog(String title, String description) {

        final Dialog countryPopupDialog = new Dialog(activity);
        // requestWindowFeature must be called before setContentView, or the platform throws.
        countryPopupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        countryPopupDialog.setContentView(R.layout.custom_popup_display_description);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the window's current attributes keeps its other settings. Only width and height
        // change to wrap content before the attributes are applied back.
        lp.copyFrom(countryPopupDialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        countryPopupDialog.setCancelable(true);
        countryPopupDialog.getWindow().setAttributes(lp);

        TextView tvTitle = (TextView) countryPopupDialog.findViewById(R.id.popup_display_description_tv_title);
        TextView tvDescription = (TextView) countryPopupDialog.findViewById(R.id.popup_display_description_tv_description);

        // toUpperCase without a locale uses the default locale, and a null title would throw here.
        tvTitle.setText(title.toUpperCase());
        tvDescription.setText(description);

        countryPopupDialog.show();
    }

    @Override
    public int getItemCount() {
        // Counts the visible list, which after filter may be smaller than the snapshot.
        return materials.size();
    }

    /**
     * Looks up every view of one row once. The whole row is its own click target, which opens the
     * description.
     */
    public class MaterialViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardView cardView;
        ImageView shareButton, actionButton, userImage, typeIcon;
        TextView createdByText, typeText, nameText, statusText, downloadCountText, downloadOpenText, discussCountText;
        RatingBar ratingBar;
        LinearLayout discussLayout, downloadOpenLayout, discussDownloadLayout;

        public MaterialViewHolder(View view) {
            super(view);

            cardView = (CardView) view.findViewById(R.id.raw_material_list_card_view);

            shareButton = (ImageView) view.findViewById(R.id.raw_material_list_iv_share);
            actionButton = (ImageView) view.findViewById(R.id.raw_material_list_iv_action);
            userImage = (ImageView) view.findViewById(R.id.raw_material_list_iv_user_image);
            typeIcon = (ImageView) view.findViewById(R.id.raw_material_list_iv_type);

            createdByText = (TextView) view.findViewById(R.id.raw_material_list_tv_created_by);
            typeText = (TextView) view.findViewById(R.id.raw_material_list_tv_type);
            nameText = (TextView) view.findViewById(R.id.raw_material_list_tv_material_name);
            statusText = (TextView) view.findViewById(R.id.raw_material_list_tv_status);
            downloadCountText = (TextView) view.findViewById(R.id.raw_material_list_tv_download_count);
            downloadOpenText = (TextView) view.findViewById(R.id.raw_material_list_tv_download_open);
            discussCountText = (TextView) view.findViewById(R.id.raw_material_list_tv_discuss_count);

            ratingBar = (RatingBar) view.findViewById(R.id.raw_material_list_ratingBar);

            discussLayout = (LinearLayout) view.findViewById(R.id.raw_material_list_ll_discuss);
            downloadOpenLayout = (LinearLayout) view.findViewById(R.id.raw_material_list_ll_download_open);
            discussDownloadLayout = (LinearLayout) view.findViewById(R.id.raw_material_list_ll_discuss_download);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // While ratingDialogOpen is true the tap does nothing.
            if (!ratingDialogOpen) {

                // getLayoutPosition is the row's position in the list as currently laid out, so it
                // indexes materials, which may be filtered.
                int id = getLayoutPosition();
                selectedMaterial = materials.get(id);
                // A null or empty description produces a toast naming the material instead of an
                // empty dialog.
                if (selectedMaterial.getDescription() != null && selectedMaterial.getDescription().length() > 0) {

                    showDescriptionDialog(selectedMaterial.getMaterialName(), selectedMaterial.getDescription());
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_description_available) + " " + selectedMaterial.getMaterialName(), Toast.LENGTH_SHORT).show();

                }
            }
        }
    }

    /**
     * Rebuilds materials from the snapshot. An empty query restores every item; otherwise it keeps
     * items whose lower-cased name contains the lower-cased query, so "Bio" keeps "Cell Biology"
     * and drops "Chemistry". Both sides use the default locale. A null query throws, as does an
     * item with a null name when the query is not empty.
     */
    public void filter(String charText) {

        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing first means a new result never mixes with items left over from an earlier
        // query.
        materials.clear();
        if (charText.length() == 0) {
            if (allMaterials != null) {
                materials.addAll(allMaterials);
            }
        } else {
            if (allMaterials != null && allMaterials.size() > 0) {
                for (MaterialItem materialItem : allMaterials) {
                    if (materialItem.getMaterialName().toLowerCase(Locale.getDefault()).contains(charText)) {
                        materials.add(materialItem);
                    }
                }
            }
        }
        // A full refresh is used because any row may have appeared or disappeared.
        notifyDataSetChanged();
    }

    /**
     * Toggles the edit/delete popup under v. If a popup is showing, it is dismissed and no new one
     * appears; otherwise a new popup is built from the freshly inflated view and anchored below v.
     */
    public void showPopupMenu(int position, boolean free, View v, String materialId, String materialName) {
        LayoutInflater layoutInflater
                = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because a PopupWindow has no parent layout, so the root's
        // own layout params are not applied.
        View popupView = layoutInflater.inflate(R.layout.custom_popup_edit_delete, null, false);

        TextView shareText = (TextView) popupView.findViewById(R.id.popup_edit_delete_tv_share);
        TextView flagText = (TextView) popupView.findViewById(R.id.popup_edit_delete_tv_flag);
        RelativeLayout mainLayout = (RelativeLayout) popupView.findViewById(R.id.popup_edit_delete_rl_main);


        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), ""));
            // Focusable and outside-touchable together let the back key or a tap outside the popup
            // close it.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(v);
        }
        // The main area closes the popup, the share text opens the edit screen, and the flag text
        // leads to the delete confirmation.
        mainLayout.setOnClickListener(new DismissPopupListener(this));
        shareText.setOnClickListener(new EditMaterialListener(this));
        flagText.setOnClickListener(new DeleteMaterialListener(this, position, free, materialId, materialName));
    }

    /**
     * Reuses the add-store layout as a confirmation: the title and message are set for deleting,
     * the name field is hidden and the create button becomes OK. It cannot be cancelled by back or
     * an outside tap, so only its two buttons close it.
     */
    public void showDeleteDialog(final int position, final boolean free, final String materialId, String materialName) {

        final Dialog countryPopupDialog = new Dialog(activity);
        countryPopupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        countryPopupDialog.setContentView(R.layout.custom_popup_add_store);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(countryPopupDialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        countryPopupDialog.setCancelable(false);
        countryPopupDialog.getWindow().setAttributes(lp);

        TextView labelTitle = (TextView) countryPopupDialog.findViewById(R.id.popup_create_store_tv_title);
        TextView labelMessage = (TextView) countryPopupDialog.findViewById(R.id.popup_create_store_tv_message);
        Button cancelButton = (Button) countryPopupDialog.findViewById(R.id.popup_create_store_btn_cancel);
        Button createButton = (Button) countryPopupDialog.findViewById(R.id.popup_create_store_btn_create);
        EditText storeName = (EditText) countryPopupDialog.findViewById(R.id.popup_create_store_et_store_name);
        ProgressBar progressBar = (ProgressBar) countryPopupDialog.findViewById(R.id.popup_progressbar);


        labelTitle.setText(activity.getResources().getString(R.string.DELETE_MATERIAL));
        // The material name is quoted at the end of the confirmation text.
        labelMessage.setText(activity.getResources().getString(R.string.are_you_sure_delete_material) + " '" + materialName + "'?");
        labelMessage.setVisibility(View.VISIBLE);

        createButton.setText(activity.getResources().getString(R.string.OK));

        storeName.setVisibility(View.GONE);

        cancelButton.setOnClickListener(new CancelDialogListener(this, countryPopupDialog));
        // OK hands the position, free flag, material ID, progress bar and this dialog to
        // DeleteClickListener; Cancel only closes the dialog.
        createButton.setOnClickListener(new DeleteClickListener(this, position, free, materialId, progressBar, countryPopupDialog));

        countryPopupDialog.show();
    }

    /**
     * Builds a request to the delete endpoint whose response listener holds the progress bar,
     * dialog, row position, free flag and material ID for when the reply arrives, then gives it
     * the adapter's queue.
     */
    public void deleteMaterial(final int position, boolean free, String materialId, final ProgressBar progressBar, final Dialog dialog) {
        String url = WebServiceConstants.DELETE_MATERIAL;

        ApiRequest deleteReq = new ApiRequest(1, url);
        deleteReq.setListener(new DeleteMaterialResponseListener(this, progressBar, dialog, position, free, materialId));
        deleteReq.setQueue(requestQueue);
    }

    /**
     * Sends plain text through the system chooser, with the material name as subject and the body
     * as text. The chooser is titled with the app name.
     */
    public void shareMaterial(String materialName, String body) {
        String shareSub = materialName;
        String shareBody = body;

        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

        activity.startActivity(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.app_name)));
    }

    /**
     * Opens a rating dialog preset to currentRating. The open flag is set before anything else, so
     * row taps are ignored from this point on.
     */
    public void showRatingDialog(final int position, float currentRating) {

        ratingDialogOpen = true;
        final Dialog countryPopupDialog = new Dialog(activity);
        countryPopupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        countryPopupDialog.setContentView(R.layout.custom_popup_give_rating);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(countryPopupDialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        countryPopupDialog.setCancelable(true);
        countryPopupDialog.getWindow().setAttributes(lp);

        final Button buttonSubmit = (Button) countryPopupDialog.findViewById(R.id.popup_give_rating_btn_submit);
        final Button buttonCancel = (Button) countryPopupDialog.findViewById(R.id.popup_give_rating_btn_cancel);
        final RatingBar ratingBar = (RatingBar) countryPopupDialog.findViewById(R.id.popup_give_rating_ratingBar);
        final ProgressBar progressBar = (ProgressBar) countryPopupDialog.findViewById(R.id.popup_progressbar);

        // Reset before the dialog shows, so a previous dialog's choice does not carry into this
        // one.
        hasRated = false;
        ratingValue = 0;
        ratingBar.setRating(currentRating);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        buttonCancel.setOnClickListener(new DismissDialogListener(this, countryPopupDialog));
        buttonSubmit.setOnClickListener(new SubmitRatingListener(this, position, progressBar, countryPopupDialog));
        // An OnDismissListener runs however the dialog closes, including back or an outside tap,
        // because this dialog is cancelable.
        countryPopupDialog.setOnDismissListener(new ClearFlagOnDismissListener(this));
        countryPopupDialog.show();
    }

    /**
     * Follows the same request pattern as deleteMaterial, against the rating endpoint; the
     * listener keeps the submitted value and the position. The ratingValue parameter hides the
     * field of the same name.
     */
    public void submitRating(final int position, float ratingValue, final ProgressBar progressBar, final Dialog dialog) {
        String url = WebServiceConstants.RATE_MATERIAL;

        ApiRequest submitRatingReq = new ApiRequest(1, url);
        submitRatingReq.setListener(new RatingResponseListener(this, progressBar, dialog, position, ratingValue));
        submitRatingReq.setQueue(requestQueue);
    }

    /**
     * A confirmation dialog that cannot be cancelled by back or an outside tap. Cancel goes to
     * CloseDialogListener, and OK passes the url, material ID, position and dialog to
     * DownloadClickListener.
     */
    public void showDownloadConfirmation(final String url, final String materialId, final int position) {
        final Dialog countryPopupDialog = new Dialog(activity);
        countryPopupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        countryPopupDialog.setContentView(R.layout.custom_popup_confirmation);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(countryPopupDialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        countryPopupDialog.setCancelable(false);
        countryPopupDialog.getWindow().setAttributes(lp);

        Button btnOK = (Button) countryPopupDialog.findViewById(R.id.popup_confirmation_btn_download);
        Button btnCancel = (Button) countryPopupDialog.findViewById(R.id.popup_confirmation_btn_cancel);
        final ProgressBar progressBar = (ProgressBar) countryPopupDialog.findViewById(R.id.popup_progressbar);

        btnCancel.setOnClickListener(new CloseDialogListener(this, countryPopupDialog));
        btnOK.setOnClickListener(new DownloadClickListener(this, url, materialId, position, countryPopupDialog));

        countryPopupDialog.show();
    }

}
