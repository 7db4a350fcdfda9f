/*
 * Renders a chat thread from a mixed list of Message and Dategroup objects, and serves as the
 * sticky-header source for StickHeaderItemDecoration. The view type is the layout resource id
 * itself. getItemViewType picks it from is_attach (1 image, 2 audio, anything else text) and admin
 * (1 gives the owner layout). onCreateViewHolder inflates that id and maps it to a holder class,
 * and onBindViewHolder branches on the same id. Audio rows stream from a URL through a MediaPlayer
 * kept on the holder, while a Handler loop moves the seek bar during playback. The header methods
 * walk backwards through the same list to the nearest Dategroup.
 */
package com.garrotra.epos_2021.adapters;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.garrotra.R;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.StickHeaderItemDecoration;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.models.Dategroup;
import com.garrotra.epos_2021.models.Message;
import com.garrotra.epos_2021.utils.Constants;

import java.io.IOException;
import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickHeaderItemDecoration.StickyHeaderInterface {

    /**
     * Display order. For sticky headers, each message's header is the nearest Dategroup before it
     * in this list.
     */
    private ArrayList<Object> objects;

    private RecyclerviewItemClickListener recyclerViewItemClickListener;

    public String image_path = "";

    public ChatAdapter(ArrayList<Object> objects, RecyclerviewItemClickListener recyclerViewItemClickListener) {
        this.objects = objects;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The type is already a layout id, so it is inflated directly. The branches below map the
        // seven ids from getItemViewType to four holder classes, owner and nonowner sharing one.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType,
                parent, false);

        if (viewType == R.layout.item_chat_message_nonowner || viewType == R.layout.item_chat_message_owner) {
            return new MessageViewHolder(itemView);
        } else if (viewType == R.layout.item_chat_image_message_owner || viewType == R.layout.item_chat_image_message_nonowner) {
            return new ChatImageMessageViewHolder(itemView);
        } else if (viewType == R.layout.item_chat_audio_message_owner || viewType == R.layout.item_chat_audio_message_nonowner) {
            return new ChatAudioViewHolder(itemView);
        } else if (viewType == R.layout.item_chat_date_group) {
            return new ChatDateGroupViewHolder(itemView);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: is_attach 2 with admin 0 gives item_chat_audio_message_nonowner, and is_attach
        // 0 with admin 1 gives item_chat_message_owner.
        if (objects.get(position) instanceof Message) {
            Message message = (Message) objects.get(position);
            if (message.is_attach == 1) {
                if (message.admin == 1) {
                    return R.layout.item_chat_image_message_owner;
                } else {
                    return R.layout.item_chat_image_message_nonowner;
                }
            } else if (message.is_attach == 2) {
                if (message.admin == 1) {
                    return R.layout.item_chat_audio_message_owner;
                } else {
                    return R.layout.item_chat_audio_message_nonowner;
                }
            }
            if (message.admin == 1) {
                return R.layout.item_chat_message_owner;
            } else {
                return R.layout.item_chat_message_nonowner;
            }
        }
        if (objects.get(position) instanceof Dategroup) {
            return R.layout.item_chat_date_group;
        }
        // Other objects get the superclass default type 0, which matches no branch in
        // onCreateViewHolder or onBindViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Each block re-derives the type and casts both holder and object. The casts hold
            // because onCreateViewHolder built the holder for this same layout id.
            if (getItemViewType(position) == R.layout.item_chat_message_nonowner || getItemViewType(position) == R.layout.item_chat_message_owner) {
                MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
                Message message = (Message) objects.get(position);

                messageViewHolder.tvMessage.setText(message.message);
                if (!Validators.isNullOrEmpty(message.created)) {
                    // created is parsed with PHP_DATE_TIME_FORMAT_ZULU and shown on a 12-hour
                    // clock, so a 14:05 time becomes "02:05 PM". A null or empty value gives an
                    // empty label.
                    messageViewHolder.tvMessageTime.setText(CommonFunctions.formatUnknownDateTime(message.created, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a"));
                } else {
                    messageViewHolder.tvMessageTime.setText("");
                }

            }
            if (getItemViewType(position) == R.layout.item_chat_image_message_owner || getItemViewType(position) == R.layout.item_chat_image_message_nonowner) {
                Context context = holder.itemView.getContext();
                Message message = (Message) objects.get(position);
                ChatImageMessageViewHolder imageViewHolder = (ChatImageMessageViewHolder) holder;
                if (message.is_attach == 1) {
                    imageViewHolder.ivMessage.setVisibility(View.VISIBLE);
                    // The banner placeholder is shown while loading and also when the load fails.
                    Glide.with(context).load(message.image_url).placeholder(R.drawable.banner_placeholder).error(R.drawable.banner_placeholder).into(imageViewHolder.ivMessage);
                } else {
                    imageViewHolder.ivMessage.setVisibility(View.GONE);
                }
                if (!Validators.isNullOrEmpty(message.created)) {
                    imageViewHolder.tvMessageTime.setText(CommonFunctions.formatUnknownDateTime(message.created, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a"));
                } else {
                    imageViewHolder.tvMessageTime.setText("");
                }
            }
            if (getItemViewType(position) == R.layout.item_chat_audio_message_owner || getItemViewType(position) == R.layout.item_chat_audio_message_nonowner) {
                Message message = (Message) objects.get(position);
                ChatAudioViewHolder holder1 = (ChatAudioViewHolder) holder;
                // A fresh Handler and Runnable are made on every bind. The runnable copies the
                // player position to the seek bar and reposts itself every 50 ms while the
                // holder's player is playing. Otherwise it removes itself, and the catch covers an
                // IllegalStateException from a player in the wrong state.
                Handler mSeekbarUpdateHandler = new Handler();
                Runnable mUpdateSeekbar = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (holder1.mPlayer != null && holder1.mPlayer.isPlaying()) {
                                holder1.seekBar.setProgress(holder1.mPlayer.getCurrentPosition());
                                mSeekbarUpdateHandler.postDelayed(this, 50);
                            } else {
                                mSeekbarUpdateHandler.removeCallbacks(this);
                            }
                        } catch (IllegalStateException exception) {
                            exception.printStackTrace();
                        }
                    }
                };

                // Each play tap creates a new MediaPlayer on the holder. The source is image_url
                // followed directly by the message text, with no separator added.
                holder1.ivPlay.setOnClickListener(v -> {
                    holder1.mPlayer = new MediaPlayer();
                    holder1.mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        // A spinner is shown and both buttons are hidden until preparation ends.
                        // prepareAsync returns at once and finishes in the prepared listener.
                        holder1.pbLoading.setVisibility(View.VISIBLE);
                        holder1.ivPlay.setVisibility(View.GONE);
                        holder1.ivStop.setVisibility(View.GONE);
                        holder1.mPlayer.setDataSource(message.image_url + message.message);
                        holder1.mPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // On completion the poll is cancelled, the player is stopped and released, the
                    // seek bar goes back to 0 and play is shown again.
                    holder1.mPlayer.setOnCompletionListener(mp -> {
                        mSeekbarUpdateHandler.removeCallbacks(mUpdateSeekbar);
                        holder1.mPlayer.stop();
                        holder1.mPlayer.release();
                        holder1.ivPlay.setVisibility(View.VISIBLE);
                        holder1.seekBar.setProgress(0);
                        holder1.ivStop.setVisibility(View.GONE);
                    });

                    // The seek bar max is the duration in milliseconds, so getCurrentPosition maps
                    // onto it directly. The first poll runs after 500 ms and then every 50 ms.
                    holder1.mPlayer.setOnPreparedListener(mp -> {
                        mp.start();
                        holder1.seekBar.setMax(mp.getDuration());
                        mSeekbarUpdateHandler.postDelayed(mUpdateSeekbar, 500);
                        holder1.pbLoading.setVisibility(View.GONE);
                        holder1.ivPlay.setVisibility(View.GONE);
                        holder1.ivStop.setVisibility(View.VISIBLE);

                    });
                });

                // Returning true consumes every touch, so the seek bar only displays progress and
                // cannot be dragged.
                holder1.seekBar.setOnTouchListener((v, event) -> true);
                // Stop releases the current player and swaps the buttons back. The seek bar poll
                // ends on its next run, and an IllegalStateException from the released player is
                // caught there.
                holder1.ivStop.setOnClickListener(v -> {
                    if (holder1.mPlayer != null) {
                        holder1.mPlayer.stop();
                        holder1.mPlayer.release();
                    }
                    holder1.ivPlay.setVisibility(View.VISIBLE);
                    holder1.ivStop.setVisibility(View.GONE);
                });
                if (!Validators.isNullOrEmpty(message.created)) {
                    holder1.tvMessageTime.setText(CommonFunctions.formatUnknownDateTime(message.created, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a"));
                } else {
                    holder1.tvMessageTime.setText("");
                }
            }
            if (getItemViewType(position) == R.layout.item_chat_date_group) {
                Dategroup dategroup = (Dategroup) objects.get(position);
                ChatDateGroupViewHolder dateGroupViewHolder = (ChatDateGroupViewHolder) holder;
                dateGroupViewHolder.tvChatGroupDate.setText(dategroup.title);
            }
        } catch (Exception e) {
            // Any binding exception is printed and the row stays as far as it got.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    protected static class MessageViewHolder extends RecyclerView.ViewHolder {

        private TextView tvMessageTime, tvMessage;
        private MaterialCardView cvMessage;
        private LinearLayout llMessage;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMessageTime = (TextView) itemView.findViewById(R.id.tvMessageTime);
            tvMessage = (TextView) itemView.findViewById(R.id.tvMessage);
            cvMessage = (MaterialCardView) itemView.findViewById(R.id.cvMessage);
            llMessage = (LinearLayout) itemView.findViewById(R.id.llMessage);
        }
    }


    protected static class ChatImageMessageViewHolder extends RecyclerView.ViewHolder {

        private ShapeableImageView ivMessage;
        private TextView tvMessageTime;

        public ChatImageMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            ivMessage = (ShapeableImageView) itemView.findViewById(R.id.ivMessage);
            tvMessageTime = (TextView) itemView.findViewById(R.id.tvMessageTime);
        }
    }

    /**
     * Holds the playback views and the player for one audio row. A recycled holder keeps the
     * mPlayer reference from its earlier row until the next play tap replaces it.
     */
    protected static class ChatAudioViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPlay, ivStop;
        private AppCompatSeekBar seekBar;
        private ProgressBar pbLoading;
        private TextView tvMessageTime;
        /**
         * Package-private so the bind lambdas can set it, and replaced on every play tap.
         */
        MediaPlayer mPlayer;
        int totalDuration = 0;

        public ChatAudioViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPlay = (ImageView) itemView.findViewById(R.id.ivPlay);
            ivStop = (ImageView) itemView.findViewById(R.id.ivStop);
            seekBar = itemView.findViewById(R.id.seekbar);
            pbLoading = itemView.findViewById(R.id.pbLoading);
            tvMessageTime = (TextView) itemView.findViewById(R.id.tvMessageTime);
        }
    }

    protected static class ChatDateGroupViewHolder extends RecyclerView.ViewHolder {

        private TextView tvChatGroupDate;

        public ChatDateGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            tvChatGroupDate = (TextView) itemView.findViewById(R.id.tvChatGroupDate);
        }
    }

    /**
     * Walks back from itemPosition until isHeader is true and returns that index. For [Dategroup,
     * Message, Message, Dategroup, Message], item 4 gives 3 and item 2 gives 0. When no header is
     * found it returns 0.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int headerPosition = 0;
        do {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition;
                break;
            }
            itemPosition -= 1;
        } while (itemPosition >= 0);
        return headerPosition;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        // Every sticky header uses the date group layout, whatever its position.
        return R.layout.item_chat_date_group;
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {
        try {
            Dategroup dategroup = (Dategroup) objects.get(headerPosition);
            TextView tvChatGroupDate = ((TextView) header.findViewById(R.id.tvChatGroupDate));
            tvChatGroupDate.setText(dategroup.title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isHeader(int itemPosition) {
        // A header is any row whose type is the date group layout, meaning any Dategroup element.
        return getItemViewType(itemPosition) == R.layout.item_chat_date_group;
    }

}
