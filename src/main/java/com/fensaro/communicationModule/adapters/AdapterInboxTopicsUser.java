/*
 * Shows chat topics as rows of a RecyclerView list and lets the rows be narrowed by a text search.
 * onBindViewHolder builds each row from a ChatTopic: a one-letter or full-name logo, an unread
 * badge, a last-message line that may be replaced by a typing notice, an image or document marker
 * or a text with placeholders filled in, the time, and a short member summary parsed from JSON.
 * The shown list is the caller's own list, while the search filter reads from a copy made at
 * construction, and publishResults rewrites the shown list in place. updateTypingState stores
 * typing state that the next bind of the matching row reads.
 */
package com.fensaro.communicationModule.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.communicationModule.activity.InboxChatMainScreenActivity;
import com.school365.csi.R;

import app.chat.socket.data.model.ChatTopic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterInboxTopicsUser extends RecyclerView.Adapter<AdapterInboxTopicsUser.InboxTopicUserViewHolder>
        implements Filterable {
    private final String TAG = AdapterInboxTopicsUser.class.getSimpleName();
    private List<ChatTopic> displayedTopics;
    /**
     * Copy of the topics taken in the constructor; every search reads from this snapshot, so
     * topics added to the caller's list later are not found by a search.
     */
    private List<ChatTopic> allTopics = new ArrayList<>();
    private Activity activity;
    private TopicSearchFilter filter;
    /**
     * 1 means someone is typing in typingTopicId; any other value makes every row show its last
     * message.
     */
    private int typingMode = 0;
    private String typingUserName;
    private String typingTopicId;

    public AdapterInboxTopicsUser(Activity activity, List<ChatTopic> users) {
        this.allTopics.addAll(users);
        // Same list object the caller passed, not a copy: publishResults clears and refills it, so
        // the caller's list changes with each search.
        this.displayedTopics = users;
        this.activity = activity;
        filter = new TopicSearchFilter();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public void onBindViewHolder(InboxTopicUserViewHolder holder, int i) {
        final ChatTopic topic = displayedTopics.get(i);
        if (topic.getTopicName() != null && !topic.getTopicName().equalsIgnoreCase("")) {
            // Only the first character is tested: "Maths" shows "M", while a name starting with
            // anything other than a letter, digit or underscore, such as a space or an emoji,
            // shows the whole name with leading whitespace removed.
            if (topic.getTopicName().substring(0, 1).matches("^[a-zA-Z0-9_]*$")) // check if the the charsequence is valid alphanumeric
                holder.txtTopicLogo.setText(topic.getTopicName().substring(0, 1));
            else
                holder.txtTopicLogo.setText(topic.getTopicName().replaceFirst("^\\s*", ""));
        } else {
            holder.txtTopicLogo.setText("#");
        }
        // Zero unread hides the badge; otherwise the badge shows the count and the message line
        // turns bold blue.
        if (topic.getUnreadCount() == 0) {
            holder.txtUnreadCount.setVisibility(View.GONE);
            holder.txtUserMessage.setTypeface(holder.txtUnreadCount.getTypeface(), Typeface.NORMAL);
            holder.txtUserMessage.setTextColor(ContextCompat.getColor(activity, R.color.black));
        } else {
            holder.txtUnreadCount.setVisibility(View.VISIBLE);
            holder.txtUnreadCount.setText(topic.getUnreadCount() + "");
            holder.txtUserMessage.setTypeface(holder.txtUnreadCount.getTypeface(), Typeface.BOLD);
            holder.txtUserMessage.setTextColor(ContextCompat.getColor(activity, R.color.primaryBlue));
        }
        holder.txtUserName.setText(topic.getTopicName());

        // typing mode 1: someone is typing in the topic with typingTopicId
        if (typingMode == 1) {
            // typingTopicId is only read when typingMode is 1, so it must have been set through
            // updateTypingState first; a null id here throws.
            if (typingTopicId.equalsIgnoreCase(topic.getTopicId())) {
                holder.txtUserMessage.setText(typingUserName + " is typing...");
                holder.txtUserMessage.setTypeface(holder.txtUnreadCount.getTypeface(), Typeface.BOLD);
                holder.txtUserMessage.setTextColor(ContextCompat.getColor(activity, R.color.primaryBlue));
            } else {
                // Both this branch and the one below restyle the message line, so the bold blue
                // set from the unread count is replaced by normal black unless the typing notice
                // is shown.
                if (topic.getLastSenderId().equalsIgnoreCase(AppUtils.UserSession.getUserId())) {
                    holder.txtUserMessage.setText("You : " + topic.getLastMessage());
                } else {
                    holder.txtUserMessage.setText(topic.getLastSenderName() + " : " + topic.getLastMessage());
                }
                holder.txtUserMessage.setTypeface(holder.txtUnreadCount.getTypeface(), Typeface.NORMAL);
                holder.txtUserMessage.setTextColor(ContextCompat.getColor(activity, R.color.black));
            }
        } else {
            // The session user's own last message is prefixed with "You : ", anyone else's with
            // the sender's name.
            if (topic.getLastSenderId().equalsIgnoreCase(AppUtils.UserSession.getUserId())) {
                holder.txtUserMessage.setText("You : " + topic.getLastMessage());
            } else {
                holder.txtUserMessage.setText(topic.getLastSenderName() + " : " + topic.getLastMessage());
            }
            holder.txtUserMessage.setTypeface(holder.txtUnreadCount.getTypeface(), Typeface.NORMAL);
            holder.txtUserMessage.setTextColor(ContextCompat.getColor(activity, R.color.black));
        }

        // message types: 3 = text with user placeholders, 1 = image, 2 = document
        if (topic.getLastMessageType() == 3) {
            holder.txtUserMessage.setText(buildMessageSpan(topic.getLastMessage(), topic.getFromUserName(), topic.getToUserName()));
        } else if (topic.getLastMessageType() == 1) {
            SpannableStringBuilder spanText = new SpannableStringBuilder("  Image");
            // The span covers index 0, the first of the two leading spaces, so the icon takes that
            // character's place and the second space separates it from the label; this icon keeps
            // the drawable's own size.
            spanText.setSpan(new ImageSpan(activity, R.drawable.ic_chat_img), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.txtUserMessage.setText(spanText, TextView.BufferType.SPANNABLE);
        } else if (topic.getLastMessageType() == 2) {
            SpannableStringBuilder spanText = new SpannableStringBuilder("  Document");
            Drawable d = new ImageSpan(activity, R.drawable.ic_psd_file).getDrawable();
            // The document icon is scaled to a square as tall as one text line.
            d.setBounds(0, 0, holder.txtUserMessage.getLineHeight(), holder.txtUserMessage.getLineHeight());
            spanText.setSpan(new ImageSpan(d), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.txtUserMessage.setText(spanText, TextView.BufferType.SPANNABLE);
        }

        holder.txtMessageTime.setText(AppUtils.formatMessageTime(topic.getLastMessageTime()));

        StringBuilder sb = new StringBuilder();
        JSONArray jArray;
        try {
            // members holds a JSON array of objects whose "un" value is the shown name. Only the
            // first two names are used, then " & N others" with N = memberCount - 2: for names A,
            // B, C and memberCount 5 the text is "A, B & 3 others". A memberCount of 2 or less
            // adds no suffix.
            jArray = new JSONArray(topic.getMembers());
            // An empty array shows "-", and a members string that does not parse as a JSON array
            // also shows "-" through the outer catch.
            if (jArray.length() <= 0) {
                sb.append("-");
            } else {
                try {
                    for (int c = 0; c < jArray.length(); c++) {
                        JSONObject jObject = (JSONObject) jArray.get(c);
                        if (c == 0) {
                            sb.append(jObject.optString("un"));
                        } else if (c == 1) {
                            sb.append(", ");
                            sb.append(jObject.optString("un"));
                            break;
                        }
                    }
                    if (topic.getMemberCount() > 2) {
                        int countext = topic.getMemberCount() - 2;
                        if (countext != 0) {
                            sb.append(" & ");
                            sb.append(countext);
                            sb.append(" others");
                        }
                    }
                } catch (Exception e) {
                    // An element that is not a JSON object ends the loop here; the names appended
                    // before it are still shown.
                    e.printStackTrace();
                }
            }
            holder.txtNumberOfComment.setText(sb.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            holder.txtNumberOfComment.setText("-");
        }
        holder.llMainContainer.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The "" + concatenation turns a null value into the text "null" rather than leaving
            // the extra out.
            bundle.putString("topicId", "" + topic.getTopicId());
            bundle.putString("topicName", "" + topic.getTopicName());
            bundle.putString("topicCategoryId", "" + topic.getTopicCategoryId());
            if (topic.getUnreadCount() != 0) {
                bundle.putInt("unreadCount", topic.getUnreadCount());
            } else {
                // A topic with no unread messages is passed as -1 rather than 0.
                bundle.putInt("unreadCount", -1);
            }

            InboxChatMainScreenActivity.launch(activity, bundle, 128);
        });
    }

    /**
     * Fills [[...]] placeholders in a message: the first becomes name, the second becomes role,
     * and any text after the second placeholder is dropped. A message with no placeholder gets
     * name appended at its end.
     */
    private SpannableStringBuilder buildMessageSpan(String fullMeg, String name, String role) {
        Log.i(TAG, "displayFromToUserName(), called..." + fullMeg);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // String.split drops trailing empty parts, so this space keeps a part after a placeholder
        // that ends the message. "[[a]] added [[b]]" splits into "", " added ", " " and yields
        // name + " added " + role; without the space only two parts remain and role would be lost.
        fullMeg += " ";
        // A placeholder body may hold letters, digits, '.', '-', '_' and '|'.
        String[] partialMsg = fullMeg.split("\\[\\[([a-z|A-Z|\\.|\\-|\\_|0-9]*)\\]\\]");
        if (partialMsg.length > 0) {
            if (2 < partialMsg.length) {
                sb.append(partialMsg[0]);
                sb.append(name);
                sb.append(partialMsg[1]);
                sb.append(role);
            } else if (1 < partialMsg.length) {
                sb.append(partialMsg[0]);
                sb.append(name);
                sb.append(partialMsg[1]);
            } else {
                sb.append(partialMsg[0]);
                sb.append(name);
            }
        }
        return sb;
    }

    @Override
    public InboxTopicUserViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_inbox_topics_user_item, viewGroup, false);
        return new InboxTopicUserViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return displayedTopics.size();
    }

    /**
     * topicId must not be null. Only the first row whose topic id matches is redrawn, so a row
     * that showed the notice for an earlier topic keeps it until it is bound again; passing the
     * same topic id with a mode other than 1 redraws that row without the notice.
     */
    public void updateTypingState(int typingConst, String topicId, String userName) {
        this.typingMode = typingConst;
        this.typingUserName = userName;
        this.typingTopicId = topicId;
        for (int i = 0; i < displayedTopics.size(); i++) {
            if (topicId.equalsIgnoreCase(displayedTopics.get(i).getTopicId())) {
                notifyItemChanged(i);
                break;
            }
        }

    }

    public class InboxTopicUserViewHolder extends RecyclerView.ViewHolder {
        EmojiTextView txtTopicLogo;
        TextView txtRoles;
        EmojiTextView txtUserName;
        EmojiTextView txtUserMessage;
        TextView txtNumberOfComment;
        LinearLayout llMainContainer;

        TextView txtUnreadCount;
        TextView txtMessageTime;

        public InboxTopicUserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class TopicSearchFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<ChatTopic> filteredTopics = new ArrayList<>();
            FilterResults results = new FilterResults();
            //IF SEARCH IS EMPTY ADD ALL OBJECTS FROM OUR MAINLIST
            if (constraint.length() == 0) {
                filteredTopics.addAll(allTopics);
            } else {
                // SEARCH FILTER
                String filterPattern = constraint.toString().toLowerCase().trim();
                // Matching is a case-insensitive substring test on the topic name or on the raw
                // members JSON text, so a query such as "un" also matches the JSON key in every
                // topic that has members.
                for (ChatTopic topic : allTopics) {
                    // SEARCH FILTER MATCH OBJECT: TOPIC NAME OR MEMBERS
                    if (topic.getTopicName().toLowerCase().contains(filterPattern)
                            || topic.getMembers().toLowerCase().contains(filterPattern)
                    ) {
                        filteredTopics.add(topic); // ADD FILTERED OBJECT
                    }
                }
            }
            System.out.println("Count Number " + filteredTopics.size());
            results.values = filteredTopics;
            results.count = filteredTopics.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The shown list is cleared and refilled here, on the main thread, from the results.
            displayedTopics.clear();
            // results.values is the list built in performFiltering, never null.
            displayedTopics.addAll((List<ChatTopic>) results.values);
            notifyDataSetChanged();
        }
    }

}
