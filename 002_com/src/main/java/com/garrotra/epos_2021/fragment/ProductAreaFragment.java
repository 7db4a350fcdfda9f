/*
 * Shows a category grid and a subcategory strip for one order, and swaps a child products fragment
 * underneath to list the items of whichever category is chosen. manageIntents reads the order ids
 * from the arguments. fetchProductCategory then reloads the order on an io thread under the
 * app-wide lock, builds the category list filtered by the order type's flags, and passes the first
 * category's children and a products fragment to the main thread. Category taps, subcategory taps
 * and "search_receiver" broadcasts all rebuild the subcategory list and replace the products
 * fragment in the same way. The lists the adapters hold are cleared and refilled in place, never
 * reassigned.
 */
package com.garrotra.epos_2021.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.activities.NewOrderActivity;
import com.garrotra.epos_2021.adapters.CategoryAdapter;
import com.garrotra.epos_2021.adapters.SubCategoryAdapter;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.Category;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.utils.WrapContentGridLayoutManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.stream.Collectors;

public class ProductAreaFragment extends BaseFragment {

    private RecyclerView rvCategories, rvSubCategory;
    private CategoryAdapter categoryAdapter;
    private SubCategoryAdapter subCategoryAdapter;
    /**
     * The list object handed to categoryAdapter. It is copied from categories on the main thread,
     * so the adapter does not read the list while the io thread is rebuilding it.
     */
    private ArrayList<Category> filteredItems = new ArrayList<>();
    /**
     * Working list rebuilt on the io thread inside fetchProductCategory.
     */
    private ArrayList<Category> categories = new ArrayList<>();
    /**
     * Backing list of subCategoryAdapter, holding the children of the category currently shown.
     */
    private ArrayList<Category> subCategories = new ArrayList<>();
    /**
     * Set by the search broadcast, or defaulted to the first category's id. Once non-empty, later
     * fetches keep it instead of falling back to the first category.
     */
    private String selectedCategoryId;
    private Order order;
    private String order_id;
    /**
     * Integer key used to load the order from the database. The string order_id is only passed
     * through to products fragments.
     */
    private int _order_id;
    private ProductsFragment productsFragment;
    /**
     * Category chosen through a search broadcast. While it is non-null, fetchProductCategory shows
     * only this one category instead of the filtered full list.
     */
    private Category saveSelectedCategory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_area, container, false);
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        try {
            if (getArguments() != null) {
                // If the JSON is malformed, fromJson throws before the assignment, so order keeps
                // its previous value. In any case it is replaced by the database copy in
                // fetchProductCategory.
                order = new Gson().fromJson(getArguments().getString("order"), Order.class);
                _order_id = getArguments().getInt("_order_id");
                order_id = getArguments().getString("order_id");
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Views and adapters must exist before the fetch, because the fetch's main-thread step
            // posts to both recycler views.
            initViews(view);
            fetchProductCategory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews(View view) {
        try {
            rvCategories = view.findViewById(R.id.rvCategories);
            rvSubCategory = view.findViewById(R.id.rvSubCategory);
            setAdapters();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setAdapters() {
        try {
            // Category tap: refill the subcategories with the tapped category's children, clear
            // any subcategory highlight, show that category's products and attach the empty-result
            // fallback.
            categoryAdapter = new CategoryAdapter(filteredItems, (position, item) -> {
                try {
                    Category selectedCategory = (Category) item;
                    subCategories.clear();
                    if (selectedCategory.children != null && selectedCategory.children.size() > 0) {
                        subCategories.addAll(selectedCategory.children);
                    }
                    subCategoryAdapter.selectedSubCategoryId = null;
                    rvSubCategory.post(() -> subCategoryAdapter.notifyDataSetChanged());
                    // Reads order.order_type_id without a null check. Any exception ends in the
                    // catch below, after the subcategory list has already been refilled.
                    productsFragment = getInstanceProducts(_order_id, order_id, selectedCategory.id, order.order_type_id);
                    changeFragment(productsFragment);
                    productsFragment.setNoDataFoundListener(obj -> {
                        try {
                            // Fallback for a category with no direct products. For example, if the
                            // tapped category yields 0 items and has children [A, B], then A is
                            // highlighted and its products replace the empty list. The replacement
                            // fragment gets no listener, so the fallback goes only one level deep.
                            if (obj instanceof Integer && (int) obj == 0 && subCategories.size() > 0) {//no product found
                                Category category = subCategories.get(0);
                                subCategoryAdapter.selectedSubCategoryId = category.id;
                                rvSubCategory.post(() -> subCategoryAdapter.notifyDataSetChanged());
                                changeFragment(getInstanceProducts(_order_id, order_id, category.id, order.order_type_id));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // Subcategory tap: show that subcategory's products and, when an activity is attached,
            // cast it to NewOrderActivity and clear its edit text. This handler only refreshes the
            // strip and does not set selectedSubCategoryId itself.
            subCategoryAdapter = new SubCategoryAdapter(subCategories, (position, item) -> {
                try {
                    Category selectedCategory = (Category) item;
                    rvSubCategory.post(() -> subCategoryAdapter.notifyDataSetChanged());
                    changeFragment(getInstanceProducts(_order_id, order_id, selectedCategory.id, order.order_type_id));
                    if (getActivity() != null) {
                        ((NewOrderActivity) getActivity()).clearEditText();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // Span count comes from an integer resource. Only a missing resource is caught here.
            int spanCount = getResources().getInteger(R.integer.order_products_span);
            rvCategories.setLayoutManager(new WrapContentGridLayoutManager(getActivity(), spanCount));
            rvCategories.setAdapter(categoryAdapter);
            subCategoryAdapter.itemWidth = 0;
            rvSubCategory.setAdapter(subCategoryAdapter);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the child fragment manager with no back stack, so each replace discards the previous
     * products fragment. commitAllowingStateLoss lets the swap go ahead even after the fragment's
     * state has been saved.
     */
    private void changeFragment(Fragment fragment) {
        try {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_products, fragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchProductCategory() {
        try {
            // Runs on an io thread while holding MyApp.lock, and finally always releases it. Only
            // NumberFormatException is caught inside. Any other exception still unlocks and then
            // reaches onError, which does nothing.
            Observable.fromCallable(() -> {
                        MyApp.lock.lock();
                        try {
                            // Reloads the order from the database by _order_id, replacing the copy
                            // parsed from the arguments.
                            order = appDatabase.orderDao().view(_order_id);
                            categories.clear();
                            if (saveSelectedCategory == null) {
                                Log.e("saveSelectedCategory ", " " + myApp.categories.size());
                                categories.addAll(myApp.categories);
                                // With a non-empty order type, keep only categories whose matching
                                // flag is set. For example, "3" keeps the is_delivery categories.
                                // A type matching none of the four branches leaves the list empty,
                                // because it was cleared first.
                                if (!Validators.isNullOrEmpty(order.order_type_id)) {
                                    categories.clear();
                                    if (order.order_type_id.equalsIgnoreCase("2")) {//Collection
                                        categories.addAll(myApp.categories.stream().filter(category -> category.is_collection).collect(Collectors.toList()));
                                    } else if (order.order_type_id.equalsIgnoreCase("3")) {//Delivery
                                        categories.addAll(myApp.categories.stream().filter(category -> category.is_delivery).collect(Collectors.toList()));
                                    } else if (order.order_type_id.equalsIgnoreCase("1")) {//Dine-In
                                        categories.addAll(myApp.categories.stream().filter(category -> category.is_dinein).collect(Collectors.toList()));
                                    } else if (order.order_type_id.equalsIgnoreCase("5")) {//Banquet
                                        categories.addAll(myApp.categories.stream().filter(category -> category.is_banquet).collect(Collectors.toList()));
                                    }
                                }
                            } else {
                                categories.add(saveSelectedCategory);
                            }

                            // UI work is queued directly on the main thread, not through the
                            // observer. scheduleDirect only queues it, so the lock is usually
                            // released before this block runs.
                            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                            try {
                            filteredItems.clear();
                            filteredItems.addAll(categories);
                            subCategories.clear();
                            // The first category supplies the subcategories. selectedCategoryId
                            // falls back to it only when unset, so an earlier search selection
                            // keeps its id. With an empty list, no products fragment is replaced
                            // and the previous one stays.
                            if (categories.size() > 0) {
                                Category category = categories.get(0);
                                if (category.children != null && category.children.size() > 0) {
                                    subCategories.addAll(category.children);
                                }
                                if (subCategoryAdapter != null)
                                    rvSubCategory.post(() -> subCategoryAdapter.notifyDataSetChanged());
                                if (Validators.isNullOrEmpty(selectedCategoryId))
                                    selectedCategoryId = category.id;
                                productsFragment = getInstanceProducts(_order_id, order_id, selectedCategoryId, order.order_type_id);

                                changeFragment(productsFragment);
                                // Same one-level fallback as the tap handler: zero products plus
                                // existing subcategories switches the view to the first
                                // subcategory.
                                productsFragment.setNoDataFoundListener(obj -> {
                                    try {
                                        if (obj instanceof Integer && (int) obj == 0 && subCategories.size() > 0) {//no product found
                                            try {
                                                Category firstSubCategory = subCategories.get(0);
                                                subCategoryAdapter.selectedSubCategoryId = firstSubCategory.id;
                                                rvSubCategory.post(() -> subCategoryAdapter.notifyDataSetChanged());
                                                changeFragment(getInstanceProducts(_order_id, order_id, firstSubCategory.id, order.order_type_id));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                });
                            }
                            if (categoryAdapter != null)
                                rvCategories.post(() -> categoryAdapter.notifyDataSetChanged());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            });
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        } finally {
                            MyApp.lock.unlock();
                        }
                        return true;
                    }
            )
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles a search selection. It parses the category JSON from "category_data" and stores it
     * as saveSelectedCategory so later fetches show only it. It then rebuilds the subcategories,
     * records the id and swaps in that category's products. Only malformed JSON is caught.
     */
    BroadcastReceiver selectedCategoryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String item = intent.getStringExtra("category_data");
                saveSelectedCategory = new Gson().fromJson(item, Category.class);
                subCategories.clear();
                if (saveSelectedCategory.children != null && saveSelectedCategory.children.size() > 0) {
                    subCategories.addAll(saveSelectedCategory.children);
                }
                subCategoryAdapter.selectedSubCategoryId = null;
                rvSubCategory.post(() -> subCategoryAdapter.notifyDataSetChanged());
                selectedCategoryId = saveSelectedCategory.id;
                // Passes an empty order type when order has not been loaded yet.
                productsFragment = getInstanceProducts(_order_id, order_id, saveSelectedCategory.id, order == null ? "" : order.order_type_id);
                changeFragment(productsFragment);
                productsFragment.setNoDataFoundListener(obj -> {
                    try {
                        if (obj instanceof Integer && (int) obj == 0 && subCategories.size() > 0) {//no product found
                            Category category = subCategories.get(0);
                            subCategoryAdapter.selectedSubCategoryId = category.id;
                            rvSubCategory.post(() -> subCategoryAdapter.notifyDataSetChanged());
                            changeFragment(getInstanceProducts(_order_id, order_id, category.id, order.order_type_id));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Listens for the local "search_receiver" action. The receiver is removed in onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(selectedCategoryReceiver, new IntentFilter("search_receiver"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(selectedCategoryReceiver);
    }

    /**
     * Builds a fresh ProductsFragment whose arguments carry the ids. category_id may be a category
     * or a subcategory id.
     */
    public ProductsFragment getInstanceProducts(int _order_id, String order_id, String category_id, String order_type_id) {
        Bundle bundle = new Bundle();
        ProductsFragment fragment = new ProductsFragment();
        bundle.putString("category_id", category_id);
        bundle.putString("order_type_id", order_type_id);
        bundle.putString("order_id", order_id);
        bundle.putInt("_order_id", _order_id);
        fragment.setArguments(bundle);
        return fragment;
    }
}
