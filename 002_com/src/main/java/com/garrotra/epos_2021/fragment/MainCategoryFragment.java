/*
 * Shows a two-column grid of menu categories for a new order, narrowed by the order type passed in
 * the fragment's arguments. onViewCreated sets up the grid and its adapter over filteredItems,
 * then runs fetchCategories on a separate thread. That thread builds a local list and posts it
 * back to the view's message queue, where it replaces the adapter's data, selects the first entry
 * and broadcasts it as JSON on the "search_receiver" local channel. Tapping a category broadcasts
 * it the same way and asks the hosting NewOrderActivity to clear its text field.
 */
package com.garrotra.epos_2021.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.garrotra.R;
import com.garrotra.epos_2021.activities.NewOrderActivity;
import com.garrotra.epos_2021.adapters.CategoryAdapter;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.daos.relations.CategoryWithChildren;
import com.garrotra.epos_2021.models.Category;
import com.garrotra.epos_2021.utils.LogUtils;

import java.util.ArrayList;

public class MainCategoryFragment extends BaseFragment {

    private RecyclerView rvCategory;

    private CategoryAdapter categoryAdapter;
    /**
     * The adapter holds this exact list, so it is refilled in place and never reassigned. After
     * construction it is only changed inside the rvCategory.post block of fetchCategories.
     */
    private ArrayList<Category> filteredItems = new ArrayList<>();
    /**
     * Copy of myApp.categories. It is shown unfiltered when no order type was supplied.
     */
    private ArrayList<Category> categories = new ArrayList<>();

    /**
     * Read from the "order_type" argument in manageIntents. When Validators.isNullOrEmpty accepts
     * it, fetchCategories skips all filtering.
     */
    String orderType;

    /**
     * Listens on the same "search_receiver" action that this fragment broadcasts to. It reads the
     * "searched_item" extra from each intent.
     */
    BroadcastReceiver searchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String searched = intent.getStringExtra("searched_item");
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_category, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);

        // The category queries hit appDatabase, so they run on their own thread. initViews must
        // come first, because fetchCategories posts through rvCategory and refreshes
        // categoryAdapter.
        Thread thread = new Thread(this::fetchCategories);
        thread.start();
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();

        if ((getArguments() != null)) {
            orderType = getArguments().getString("order_type");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(searchReceiver, new IntentFilter("search_receiver"));
    }

    private void initViews(View view) {
        try {
            rvCategory = view.findViewById(R.id.rvCategories);

            // The click callback receives the tapped item as an Object, and it is cast to Category
            // before broadcasting.
            categoryAdapter = new CategoryAdapter(filteredItems, (position, data) -> {

                Category category = (Category) data;
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("search_receiver").putExtra("category_data", new Gson().toJson(category)));
                // The cast throws ClassCastException when the host is any other activity. The
                // exception is caught here, so the broadcast above has already gone out.
                try {
                    if (getActivity() != null) {
                        ((NewOrderActivity) getActivity()).clearEditText();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            rvCategory.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false));
            rvCategory.setAdapter(categoryAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void fetchCategories() {
        try {

            LogUtils.d("order type::" + orderType);
            // This local list shadows the field so the worker thread never writes to the list the
            // adapter is reading. Its contents are copied into the field on the UI side at the
            // post below.
            ArrayList<Category> filteredItems = new ArrayList<>();
            categories.clear();
            categories.addAll(myApp.categories);
            if (!Validators.isNullOrEmpty(orderType)) {
                ArrayList<Category> categoryChildren = new ArrayList<>();

                filteredItems.clear();
                // Each branch runs its own DAO query and keeps only those children that are not
                // disabled and carry the flag for that order type. For example, children A
                // (enabled, is_collection), B (disabled) and C (enabled, not collection) leave
                // only [A]. Here "2" uses collectionCategory with is_collection.
                if (orderType.equalsIgnoreCase("2")) {

                    for (CategoryWithChildren cwc : appDatabase.categoryDao().collectionCategory(true)) {
                        Category category = cwc.category;
                        // The children are cast to ArrayList. If the DAO returns another List
                        // type, the outer catch prints the error and the grid is not updated.
                        category.children = (ArrayList<Category>) cwc.children;

                        ArrayList<Category> childs = new ArrayList<>();
                        for (Category childCat : category.children) {
                            if (!childCat.disabled && childCat.is_collection) {
                                childs.add(childCat);
                            }
                        }
                        category.children = childs;

                        categoryChildren.add(category);
                    }

                    filteredItems.addAll(categoryChildren);


                } else if (orderType.equalsIgnoreCase("3")) {
                    for (CategoryWithChildren cwc : appDatabase.categoryDao().deliveryCategory(true)) {
                        Category category = cwc.category;
                        category.children = (ArrayList<Category>) cwc.children;

                        ArrayList<Category> childs = new ArrayList<>();
                        for (Category childCat : category.children) {
                            if (!childCat.disabled && childCat.is_delivery) {
                                childs.add(childCat);
                            }
                        }
                        category.children = childs;

                        categoryChildren.add(category);
                    }
                    filteredItems.addAll(categoryChildren);


                } else if (orderType.equalsIgnoreCase("1")) {

                    for (CategoryWithChildren cwc : appDatabase.categoryDao().dineInCategory(true)) {
                        Category category = cwc.category;
                        category.children = (ArrayList<Category>) cwc.children;

                        ArrayList<Category> childs = new ArrayList<>();
                        for (Category childCat : category.children) {
                            if (!childCat.disabled && childCat.is_dinein) {
                                childs.add(childCat);
                            }
                        }
                        category.children = childs;

                        categoryChildren.add(category);
                    }
                    filteredItems.addAll(categoryChildren);


                } else if (orderType.equalsIgnoreCase("5")) {

                    for (CategoryWithChildren cwc : appDatabase.categoryDao().waitingCategory(true)) {
                        Category category = cwc.category;
                        category.children = (ArrayList<Category>) cwc.children;

                        ArrayList<Category> childs = new ArrayList<>();
                        for (Category childCat : category.children) {
                            if (!childCat.disabled && childCat.is_banquet) {
                                childs.add(childCat);
                            }
                        }
                        category.children = childs;

                        categoryChildren.add(category);
                    }
                    filteredItems.addAll(categoryChildren);
                }
            } else {
                filteredItems.clear();
                filteredItems.addAll(categories);
            }

            // The swap runs on the UI thread. When the list is not empty, its first category
            // becomes selectedCategoryId and is broadcast, so receivers on the channel get a
            // category without a tap.
            rvCategory.post(() -> {
                this.filteredItems.clear();
                this.filteredItems.addAll(filteredItems);
                if (!filteredItems.isEmpty()) {
                    categoryAdapter.selectedCategoryId = filteredItems.get(0).id;
                    Category category = filteredItems.get(0);
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("search_receiver").putExtra("category_data", new Gson().toJson(category)));
                }
                categoryAdapter.notifyDataSetChanged();
            });

        } catch (Exception e) {
            // Any failure, database errors included, is printed, and the grid keeps its previous
            // contents.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onResume.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(searchReceiver);
    }
}
