package com.garrotra.epos_2021.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.garrotra.epos_2021.models.User;

import java.util.List;

// The users spinner of the user report: one row per user, shown by User.toString() (the username)
public class SelectedUserAdapter extends ArrayAdapter<User> {

    public SelectedUserAdapter(@NonNull Context context, int resource, @NonNull List<User> users) {
        super(context, resource, users);
    }
}
