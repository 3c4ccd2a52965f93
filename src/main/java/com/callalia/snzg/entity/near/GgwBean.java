/*
 * Holds six separate NearAd slots, ggw1 to ggw6, each with its own getter. Any slot may be null.
 */
package com.callalia.snzg.entity.near;

import java.io.Serializable;

public class GgwBean implements Serializable {

    private NearAd ggw1;
    private NearAd ggw2;
    private NearAd ggw3;
    private NearAd ggw4;
    private NearAd ggw5;
    private NearAd ggw6;

    public NearAd getGgw1() {
        return ggw1;
    }

    public NearAd getGgw2() {
        return ggw2;
    }

    public NearAd getGgw3() {
        return ggw3;
    }

    public NearAd getGgw4() {
        return ggw4;
    }

    public NearAd getGgw5() {
        return ggw5;
    }

    public NearAd getGgw6() {
        return ggw6;
    }
}
