/*
 * Serializable, getter-only holder of a real_name and a mobile string.
 */
package com.callalia.snzg.entity.agent;

import java.io.Serializable;

public class AgentAcoutInfoBean implements Serializable {

    private String real_name;
    private String mobile;

    public String getReal_name() {
        return real_name;
    }

    public String getMobile() {
        return mobile;
    }
}
