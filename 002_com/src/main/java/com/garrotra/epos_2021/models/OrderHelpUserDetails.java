/*
 * Every user attribute, including permissions and status, is held as a string with no conversion.
 */
package com.garrotra.epos_2021.models;

public class OrderHelpUserDetails {
    public String id, role_id, device_id, first_name, phone_number, last_name, username, image_url, permissions, thumb_url, status, created, modified, image, address, sms_permissions;
}
