package com.garrotra.epos_2021.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.garrotra.epos_2021.models.Order;

/**
 * The order screen (cart) that tables, the several-orders dialog and the new-order dialog open with the extras
 * "order" (the order as JSON) and "destination". Only the bare screen for now; its cart (MainCategoryFragment,
 * ProductAreaFragment) belongs to the cart job.
 */
public class NewOrderActivity extends AppCompatActivity {

    public Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        order = new Gson().fromJson(getIntent().getStringExtra("order"), Order.class);
    }
}
