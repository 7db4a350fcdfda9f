package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.adapters.FullReportAdapter;
import com.garrotra.epos_2021.adapters.FullReportBetaAdapter;

// "Full Report(Beta)" of the report list: the full report opened with its own title, its rows in FullReportBetaAdapter
public class FullReportBetaFragment extends FullReportFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rvReports = view.findViewById(R.id.rvReports);
        FullReportAdapter fullReportAdapter = (FullReportAdapter) rvReports.getAdapter();
        FullReportBetaAdapter betaAdapter = new FullReportBetaAdapter(fullReportAdapter.objects);
        // the report fills the full report's list and tells its adapter; the beta rows follow
        fullReportAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                betaAdapter.notifyDataSetChanged();
            }
        });
        rvReports.setAdapter(betaAdapter);
    }
}
