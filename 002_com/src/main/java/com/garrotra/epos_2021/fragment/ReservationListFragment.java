package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.models.Reservation;

import java.util.ArrayList;
import java.util.List;

/** The reservations pulled into the local database: customer, time and status. */
public class ReservationListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reservationlist, container, false);
        List<String> lines = new ArrayList<>();
        for (Reservation reservation : MyApp.getInstance().appDatabase.reservationDao().list()) {
            lines.add(reservation.customer_name + " " + reservation.reservation_date_time + " " + reservation.reservation_status);
        }
        ((ListView) view.findViewById(R.id.rvReservationList)).setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, lines));
        return view;
    }
}
