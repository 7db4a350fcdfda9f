package com.stripe.stripeterminal.external.callable;

import com.stripe.stripeterminal.external.models.BatteryStatus;
import com.stripe.stripeterminal.external.models.ReaderDisplayMessage;
import com.stripe.stripeterminal.external.models.ReaderEvent;
import com.stripe.stripeterminal.external.models.ReaderInputOptions;
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate;
import com.stripe.stripeterminal.external.models.TerminalException;

/**
 * Stands in for Stripe Terminal's MobileReaderListener (not served): what a connected reader reports. The reader
 * stand-in has no software updates or battery, so nothing is required.
 */
public interface MobileReaderListener {
    default void onStartInstallingUpdate(ReaderSoftwareUpdate update, Cancelable cancelable) {
    }

    default void onReportReaderSoftwareUpdateProgress(float progress) {
    }

    default void onFinishInstallingUpdate(ReaderSoftwareUpdate update, TerminalException e) {
    }

    default void onReportAvailableUpdate(ReaderSoftwareUpdate update) {
    }

    default void onRequestReaderDisplayMessage(ReaderDisplayMessage message) {
    }

    default void onReportLowBatteryWarning() {
    }

    default void onBatteryLevelUpdate(float batteryLevel, BatteryStatus batteryStatus, boolean isCharging) {
    }

    default void onReportReaderEvent(ReaderEvent event) {
    }

    default void onRequestReaderInput(ReaderInputOptions options) {
    }
}
