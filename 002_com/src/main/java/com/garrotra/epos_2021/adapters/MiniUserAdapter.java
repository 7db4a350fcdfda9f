/*
 * Lists users as cards for selection, with either a change-password action or a login switch per
 * user, depending on how the adapter was built. Tapping a card records its username as selected
 * and rebinds all rows, so exactly the cards whose username matches are highlighted. When
 * isFromChangePassword is true the switch is hidden; otherwise the switch appears only when
 * syncMode is "auto". Both the change-password tap and the switch toggle go to
 * switchClickListener, while card taps go to itemClickListener.
 */
package com.garrotra.epos_2021.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.garrotra.R;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.models.User;

import java.util.ArrayList;

public class MiniUserAdapter extends RecyclerView.Adapter<MiniUserAdapter.ViewHolder> {

    private ArrayList<User> users;
    public boolean isFromChangePassword;
    public String syncMode;
    private RecyclerviewItemClickListener itemClickListener, switchClickListener;
    /**
     * Starts empty, so no card is highlighted until one is tapped; matching ignores case.
     */
    private String selectedUsername = "";

    public MiniUserAdapter(boolean isFromChangePassword, String syncMode, ArrayList<User> users, RecyclerviewItemClickListener recyclerviewItemClickListener, RecyclerviewItemClickListener switchClickListener) {
        this.isFromChangePassword = isFromChangePassword;
        this.syncMode = syncMode;
        this.switchClickListener = switchClickListener;
        this.users = users;
        this.itemClickListener = recyclerviewItemClickListener;
    }

    @NonNull
    @Override
    public MiniUserAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_users, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MiniUserAdapter.ViewHolder holder, int position) {
        try {
            User user = users.get(position);
            holder.tvUserName.setText(user.username);
            // Selection changes only when a card listener exists; the full refresh clears the
            // highlight from the previously chosen card.
            holder.cvUser.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    selectedUsername = user.username;
                    itemClickListener.onItemClick(position, user);
                    notifyDataSetChanged();
                }
            });

            if (isFromChangePassword) {
                holder.switchUser.setVisibility(View.GONE);
                holder.tvChangePassword.setVisibility(View.VISIBLE);
                holder.tvChangePassword.setOnClickListener(view -> {
                    // This mode reuses switchClickListener for the change-password action, so that
                    // listener must be non-null whenever isFromChangePassword is true.
                    switchClickListener.onItemClick(position, user);
                });
            } else {
                holder.tvChangePassword.setVisibility(View.GONE);
                // Any syncMode other than "auto" (case-insensitive), including null or empty,
                // hides the switch.
                if (!Validators.isNullOrEmpty(syncMode) && syncMode.equalsIgnoreCase("auto")) {
                    holder.switchUser.setVisibility(View.VISIBLE);
                    // The checked state comes from user.is_loggin on every bind, which resets
                    // recycled switches.
                    holder.switchUser.setChecked(user.is_loggin);
                    holder.switchUser.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                        // Only presses count, so the setChecked call during binding, which may
                        // still reach a listener left from an earlier bind, does not report a
                        // change.
                        if (compoundButton.isPressed()) {
                            switchClickListener.onItemClick(position, user);
                            // The user's toggle is reverted, so the switch keeps showing the
                            // stored is_loggin value until the data changes and the row is
                            // rebound.
                            holder.switchUser.setChecked(!holder.switchUser.isChecked());
                        }
                    });
                } else {
                    holder.switchUser.setVisibility(View.GONE);
                }
            }

            Context context = holder.itemView.getContext();
            // Colours are set in both branches so recycled cards do not keep the highlight from
            // another user.
            if (selectedUsername.equalsIgnoreCase(user.username)) {
                holder.cvUser.setCardBackgroundColor(ContextCompat.getColor(context, R.color.persian_green));
                holder.tvUserName.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.tvChangePassword.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.cvUser.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                holder.tvUserName.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.tvChangePassword.setTextColor(ContextCompat.getColor(context, R.color.black));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Caches the card, name label, change-password label and switch of item_login_users.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private MaterialCardView cvUser;
        private TextView tvUserName, tvChangePassword;
        private SwitchCompat switchUser;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvChangePassword = itemView.findViewById(R.id.tvChangePassword);
            switchUser = itemView.findViewById(R.id.switchUser);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            cvUser = itemView.findViewById(R.id.cvUser);
        }
    }
}
