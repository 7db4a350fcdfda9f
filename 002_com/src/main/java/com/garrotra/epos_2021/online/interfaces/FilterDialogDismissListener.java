/*
 * Callback with three onDialogDismiss overloads, told apart by parameter types, so each
 * implementer must supply all three.
 */
package com.garrotra.epos_2021.online.interfaces;

import java.util.Date;

public interface FilterDialogDismissListener {
    void onDialogDismiss(String filterDate, String time);

    void onDialogDismiss(String filterBy, String customType, String customValue);

    void onDialogDismiss(Date startDateTime, Date endDateTime);
}
