/*
 * Wraps a zfb_list of AlipayAccountBean entries. The list is null when never set.
 */
package com.callalia.snzg.entity.me;

import java.io.Serializable;
import java.util.List;

public class AlipayAccountListBean implements Serializable {

    private List<AlipayAccountBean> zfb_list;

    public List<AlipayAccountBean> getZfb_list() {
        return zfb_list;
    }
}
