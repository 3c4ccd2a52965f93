/*
 * A Serializable shipping address: id, consignee, mobile, province, city, district and street
 * line. All are strings with getters only, and each is null when never set.
 */
package com.callalia.snzg.entity.me;

import java.io.Serializable;

public class AddressData implements Serializable {

    private String address_id;
    private String consignee;
    private String mobile;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * A string rather than a boolean, so a caller compares its text itself; nothing here checks
     * the values.
     */
    private String is_default;

    public String getAddress_id() {
        return address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getIs_default() {
        return is_default;
    }
}
