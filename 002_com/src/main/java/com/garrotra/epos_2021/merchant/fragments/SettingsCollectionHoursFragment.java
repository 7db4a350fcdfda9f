package com.garrotra.epos_2021.merchant.fragments;

/**
 * Collection hours (opened from SettingsOpeningHoursFragment). The restaurant keeps one set of weekly hours
 * (Restaurant.monday_first_opentime …, restaurant_details on the server) for delivery and collection alike,
 * so this screen edits them as SettingsDeliveryHoursFragment does.
 */
public class SettingsCollectionHoursFragment extends SettingsDeliveryHoursFragment {
}
