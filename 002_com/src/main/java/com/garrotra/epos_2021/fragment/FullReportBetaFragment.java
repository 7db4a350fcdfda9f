package com.garrotra.epos_2021.fragment;

// "Full Report(Beta)" of the report list: the full report opened with its own title
public class FullReportBetaFragment extends FullReportFragment {
}
