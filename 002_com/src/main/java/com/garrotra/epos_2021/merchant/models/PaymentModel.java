/*
 * Payout summary: a success value, latest and next schedule dates with their week ranges, and
 * month and year totals as strings.
 */
package com.garrotra.epos_2021.merchant.models;

public class PaymentModel {
    public String success;
    public String next_schedule_date;
    public String latest_schedule_date;
    public String lastmonthgrandtotal;
    public String for_week_latest_start;
    public String for_week_latest_end;
    public String for_week_next_start;
    public String for_week_next_end;
    public String thismonthgrandtotal;
    /**
     * The only numeric field; all the totals are strings.
     */
    public float thismonthpercentage;
    public String thisyeargrandtotal;
}
