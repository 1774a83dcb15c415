/*
 * Adapter that shows ChatMessage items in a list. Each row is inflated from the constructor's
 * layout and holds a MessageViewHolder with left and right panels, sending progress, error icon,
 * sender name, description, system text and right avatar; each ChatMessage fills that holder
 * itself through showMessage. setRightAvatar stores one bitmap that every row's right avatar
 * receives on its next getView.
 */
package com.selrelor.zigma.groupchat;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrelor.zigma.R;
import com.selrelor.zigma.groupchat.model.ChatMessage;
import com.selrelor.zigma.groupchat.ui.CircleImageView;

import java.util.List;

public class MessageAdapter extends ArrayAdapter<ChatMessage> {
    private final String TAG = "ChatAdapter";

    private int layoutResource;
    /**
     * Row built or reused by the latest getView call; reassigned on every call.
     */
    private View convertView;
    private MessageViewHolder holder;
    /**
     * Shared right-side avatar; while null, rows keep whatever avatar their layout or showMessage
     * gave them.
     */
    private Bitmap avatarBitmap;

    public MessageAdapter(Context context, int resourceId, List<ChatMessage> data) {
        super(context, resourceId, data);
        layoutResource = resourceId;
    }

    public void setRightAvatar(Bitmap avatar) {
        this.avatarBitmap = avatar;
    }

    /**
     * The id is just the row position; with hasStableIds true, the list takes position n to be the
     * same item across data changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows reuse the holder from their tag; new rows are inflated without a parent
        // and each child view is looked up once.
        if (convertView != null) {
            this.convertView = convertView;
            holder = (MessageViewHolder) this.convertView.getTag();
        } else {
            this.convertView = LayoutInflater.from(this.getContext()).inflate(layoutResource, null);
            holder = new MessageViewHolder();
            holder.leftMessage = (LinearLayout) this.convertView.findViewById(R.id.leftMessage);
            holder.rightMessage = (LinearLayout) this.convertView.findViewById(R.id.rightMessage);
            holder.leftPanel = (RelativeLayout) this.convertView.findViewById(R.id.leftPanel);
            holder.rightPanel = (RelativeLayout) this.convertView.findViewById(R.id.rightPanel);
            holder.sendingProgress = (ProgressBar) this.convertView.findViewById(R.id.sending);
            holder.sendError = (ImageView) this.convertView.findViewById(R.id.sendError);
            holder.senderName = (TextView) this.convertView.findViewById(R.id.sender);
            holder.rightDesc = (TextView) this.convertView.findViewById(R.id.rightDesc);
            holder.systemMessage = (TextView) this.convertView.findViewById(R.id.systemMessage);
            holder.rightAvatar = (CircleImageView) this.convertView.findViewById(R.id.rightAvatar);
            this.convertView.setTag(holder);
        }

        // Positions past the data leave the recycled row showing its old content.
        if (position < getCount()) {
            ChatMessage message = getItem(position);

            // Holders are recycled across message kinds, so showMessage has to set every child it
            // shows or hides, or the previous row's state shows through.
            message.showMessage(holder, getContext());

            // Set after showMessage, so the shared avatar wins over any right avatar that call
            // set.
            if (avatarBitmap != null) {
                holder.rightAvatar.setImageBitmap(avatarBitmap);
            }
        }

        return this.convertView;
    }

    public class MessageViewHolder {
        public RelativeLayout leftPanel;
        public RelativeLayout rightPanel;
        public LinearLayout leftMessage;
        public LinearLayout rightMessage;

        public ImageView sendError;
        public TextView rightDesc;
        public ProgressBar sendingProgress;

        public TextView senderName;

        public TextView systemMessage;
        public CircleImageView rightAvatar;
    }
}
