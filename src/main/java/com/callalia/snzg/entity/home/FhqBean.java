/*
 * Getter-only Serializable holder of six strings: fhq_count, onefhqmoney, xfz_xfe, kyfhqz, yffhqz
 * and ms. Numbers arrive as text and must be parsed by the caller.
 */
package com.callalia.snzg.entity.home;

import java.io.Serializable;

public class FhqBean implements Serializable {

    private String fhq_count;
    private String onefhqmoney;
    private String xfz_xfe;
    private String kyfhqz;
    private String yffhqz;
    private String ms;

    public String getFhq_count() {
        return fhq_count;
    }

    public String getOnefhqmoney() {
        return onefhqmoney;
    }

    public String getXfz_xfe() {
        return xfz_xfe;
    }

    public String getKyfhqz() {
        return kyfhqz;
    }

    public String getYffhqz() {
        return yffhqz;
    }

    public String getMs() {
        return ms;
    }
}
