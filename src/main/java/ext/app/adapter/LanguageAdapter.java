/*
 * Shows languages as rows, each with a name, an origin name and a radio button, and tracks which
 * one is picked. The first pick is the first model flagged selected. setSelectedPosition moves the
 * pick, updates the models' flags and redraws the list. Binding checks only the row at the picked
 * index.
 */
package ext.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.model.LanguageModel;
import com.school365.csi.R;

import java.util.ArrayList;

/**
 * Languages of the language screen, one of them selected.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    private final ArrayList<LanguageModel> languages;
    /**
     * Stays 0 when no model is flagged, so row 0 then shows as checked while its model's flag is
     * still false.
     */
    private int selectedPosition;

    public LanguageAdapter(ArrayList<LanguageModel> languages) {
        this.languages = languages;
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).isSelected()) {
                selectedPosition = i;
                break;
            }
        }
    }

    public LanguageModel getItem(int position) {
        return languages.get(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Clears the old flag before setting the new one, so picking the same position leaves it set.
     * A position outside the list throws after the old flag has already been cleared.
     */
    public void setSelectedPosition(int position) {
        languages.get(selectedPosition).setSelected(false);
        selectedPosition = position;
        languages.get(position).setSelected(true);
        notifyDataSetChanged();
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_language_list, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        LanguageModel model = languages.get(position);
        holder.txtLanguageName.setText(model.getName());
        holder.txtLanguageOrigin.setText(model.getOriginName());
        // The checked state follows selectedPosition rather than the model's flag, so a recycled
        // row is reset on every bind.
        holder.rbLanguage.setChecked(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    static class LanguageViewHolder extends RecyclerView.ViewHolder {
        final TextView txtLanguageName;
        final TextView txtLanguageOrigin;
        final RadioButton rbLanguage;

        LanguageViewHolder(View itemView) {
            super(itemView);
            txtLanguageName = itemView.findViewById(R.id.txtLanguageName);
            txtLanguageOrigin = itemView.findViewById(R.id.txtLanguageOrigin);
            rbLanguage = itemView.findViewById(R.id.rbLanguage);
        }
    }
}
