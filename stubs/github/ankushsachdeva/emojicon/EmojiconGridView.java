// Stand-in for github.ankushsachdeva.emojicon.EmojiconGridView (emojicon library, not served): a
// grid of emoji; a tap tells the OnEmojiconClickedListener.
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

public class EmojiconGridView extends GridView {

    public interface OnEmojiconClickedListener {

        void onEmojiconClicked(Emojicon emojicon);
    }

    EmojiconGridView(Context context, final Emojicon[] emojicons, final EmojiconsPopup popup) {
        super(context);
        final int cellSize = (int) (40 * context.getResources().getDisplayMetrics().density);
        setColumnWidth(cellSize);
        setNumColumns(AUTO_FIT);
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emojicons.length;
            }

            @Override
            public Object getItem(int position) {
                return emojicons[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                cell.setLayoutParams(new LayoutParams(cellSize, cellSize));
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(24f);
                cell.setText(emojicons[position].getEmoji());
                return cell;
            }
        });
        // A tap only forwards the emoji to the popup's listener. The library's grid also records
        // it on a recents page, which this stub does not have.
        setOnItemClickListener((parent, view, position, id) -> {
            if (popup.onEmojiconClickedListener != null) {
                popup.onEmojiconClickedListener.onEmojiconClicked(emojicons[position]);
            }
        });
    }
}
