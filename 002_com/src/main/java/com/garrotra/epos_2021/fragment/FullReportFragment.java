package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotra.R;

// The full, archived, online and user reports of the report list: the Z report's screen, which reads the same
// arguments (title, is_archived, online_report, user_report), headed with the title it was opened with
public class FullReportFragment extends ZFullReportFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && getArguments().getString("title") != null)
            ((TextView) view.findViewById(R.id.tvTitle)).setText(getArguments().getString("title"));
    }
}
