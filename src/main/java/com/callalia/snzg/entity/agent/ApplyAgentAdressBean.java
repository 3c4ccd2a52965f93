/*
 * Holds an area type with its name, a list of areas and a list of positions. Both nested classes
 * are Serializable, so the whole object can be serialized.
 */
package com.callalia.snzg.entity.agent;

import java.io.Serializable;
import java.util.List;

public class ApplyAgentAdressBean implements Serializable {

    private String area_type;
    private String area_type_name;
    private List<AreaBean> area;
    private List<PositionBean> position;

    public String getArea_type() {
        return area_type;
    }

    public String getArea_type_name() {
        return area_type_name;
    }

    public List<AreaBean> getArea() {
        return area;
    }

    public List<PositionBean> getPosition() {
        return position;
    }

    /**
     * Carries only a type_name string.
     */
    public static class AreaBean implements Serializable {

        private String type_name;

        public String getType_name() {
            return type_name;
        }
    }

    /**
     * One selectable position: id, name and price, all kept as strings.
     */
    public static class PositionBean implements Serializable {

        private String position_id;
        private String position_name;
        /**
         * A string, so a caller needs to parse it before doing arithmetic; it is null when never
         * set.
         */
        private String price;

        public String getPosition_id() {
            return position_id;
        }

        public String getPosition_name() {
            return position_name;
        }

        public String getPrice() {
            return price;
        }
    }
}
