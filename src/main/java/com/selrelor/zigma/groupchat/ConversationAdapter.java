/*
 * Binds ConversationItem entries to list rows, showing each item's device sub-type and a checked
 * or unchecked icon. Rows are inflated from the resource id given to the constructor, and each
 * keeps a ConversationViewHolder in its view tag.
 */
package com.selrelor.zigma.groupchat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrelor.zigma.R;
import com.selrelor.zigma.groupchat.model.ConversationItem;

import java.util.List;

public class ConversationAdapter extends ArrayAdapter<ConversationItem> {

    private int layoutResource;
    /**
     * Row built or reused by the latest getView call; it is overwritten on every call.
     */
    private View convertView;
    private ConversationViewHolder holder;

    public ConversationAdapter(Context context, int resourceId, List<ConversationItem> data) {
        super(context, resourceId, data);
        layoutResource = resourceId;
    }


    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled row already holds its holder in the tag, so the lookups are skipped; a new
        // row is inflated without a parent and gets a fresh holder.
        if (convertView != null) {
            this.convertView = convertView;
            holder = (ConversationViewHolder) this.convertView.getTag();
        } else {
            this.convertView = LayoutInflater.from(this.getContext()).inflate(layoutResource, null);
            holder = new ConversationViewHolder();
            holder.checkIcon = (ImageView) this.convertView.findViewById(R.id.btn_is_checked);
            holder.subTypeText = (TextView) this.convertView.findViewById(R.id.tv_sub_type);

            this.convertView.setTag(holder);
        }

        // Positions past the data and null items leave the recycled row showing its previous
        // content.
        if (position < getCount()) {

            ConversationItem conversationItem = getItem(position);
            if (conversationItem != null) {
                // getDevice() must be non-null for every shown item, or this line throws.
                String sub_type = conversationItem.getDevice().getSub_Type();
                holder.subTypeText.setText(sub_type);
                holder.checkIcon.setImageResource(conversationItem.isChecked() ? R.drawable.img_chat_device_checked : R.drawable.img_chat_device_unchecked);
            }
        }

        return this.convertView;
    }

    public class ConversationViewHolder {
        public TextView subTypeText;
        public ImageView checkIcon;
    }
}
