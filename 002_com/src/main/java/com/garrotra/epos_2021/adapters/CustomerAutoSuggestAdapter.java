/*
 * Feeds a text field's customer suggestion drop-down. Customers whose name contains the typed text
 * (ignoring case) or whose mobile contains it match, up to 25, and only when the
 * customer_search_setting site setting is "yes". tempItems is the full set that is searched. items
 * is the list shown, which publishResults clears and refills. Picking a suggestion puts the
 * customer's name into the field.
 */
package com.garrotra.epos_2021.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.Customer;
import com.garrotra.epos_2021.models.SiteSetting;

import java.util.ArrayList;
import java.util.List;

public class CustomerAutoSuggestAdapter extends ArrayAdapter<Customer>{
    /**
     * Read once when the adapter is built, so later changes to the setting are not seen by this
     * instance.
     */
    private SiteSetting customerSearch = MyApp.getInstance().findSetting("customer_search_setting");
    /**
     * Set to true during filtering once the setting says "yes", and never set back to false.
     */
    private boolean isCustomerEnable = false;
    private Activity activity;
    /**
     * items is the same list given to the ArrayAdapter constructor, so refilling it in
     * publishResults changes what the base adapter shows. tempItems is a separate copy, so
     * clearing items does not lose the searched set.
     */
    List<Customer> items, suggestions, tempItems;

    public CustomerAutoSuggestAdapter(Activity context, List<Customer> objects) {
        super(context, 0, objects);
        activity = context;
        items = objects;
        tempItems = new ArrayList<>(objects);
        suggestions = new ArrayList<>();
    }

    /**
     * Replaces the searched set with a copy of data. Nothing is filtered again or notified here.
     */
    public void updateData(List<Customer> data) {
        this.items = data;
        tempItems = new ArrayList<>(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row view is reused when one is given and item_customer is inflated only otherwise.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_customer, parent, false);
        }
        TextView tvCustomer = (TextView) convertView.findViewById(R.id.tvCustomer);
        Customer customer = items.get(position);
        // Name "Ann" with mobile "0712" shows "Ann (0712)". A null or empty mobile shows only
        // "Ann".
        if (Validators.isNullOrEmpty(customer.mobile)) {
            tvCustomer.setText(customer.name);
        } else {
            tvCustomer.setText(customer.name + " (" + customer.mobile + ")");
        }

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }
    Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            Customer customer = (Customer) resultValue;
            return customer.name;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            try {
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                    });
                }

                if (customerSearch != null && !Validators.isNullOrEmpty(customerSearch.value) && customerSearch.value.equalsIgnoreCase("yes")) {
                    isCustomerEnable = true;
                }

                // A null constraint, or search not enabled, gives an empty FilterResults with
                // count 0, which publishResults ignores.
                if (constraint != null && isCustomerEnable) {
                    suggestions.clear();
                    int count = 0;
                    for (Customer customer : tempItems) {
                        // The name match ignores case and the mobile match is a plain substring:
                        // "an" matches "Ann", and "07" matches mobile "0712".
                        if ((customer.name != null && customer.name.toLowerCase().contains(constraint.toString().toLowerCase()))
                                || (customer.mobile != null && customer.mobile.contains(constraint.toString()))) {
                            suggestions.add(customer);
                            count = count + 1;
                            // Stops at the first 25 matches in tempItems order.
                            if (count == 25) {
                                break;
                            }
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    // suggestions is reused on every run, so these values point at a list that the
                    // next filtering clears.
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                    return filterResults;
                } else {
                    return new FilterResults();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            try {
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        if (results != null) {
                            List<Customer> filterList = (ArrayList<Customer>) results.values;
                            if (results != null && results.count > 0) {
                                items.clear();
                                items.addAll(filterList);
                                if (activity != null) {
                                    activity.runOnUiThread(() -> {
                                        notifyDataSetChanged();
                                    });
                                }
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
