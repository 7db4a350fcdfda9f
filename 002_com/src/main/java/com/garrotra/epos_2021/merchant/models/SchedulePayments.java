/*
 * One scheduled payment: title, week start, week end and schedule date, all strings.
 */
package com.garrotra.epos_2021.merchant.models;

public class SchedulePayments {
    public String title;
    public String weekFrom;
    public String weekTo;
    public String scheduleDate;
}
