/*
 * A three-level address tree: each province holds its cities and each city its counties, and every
 * level carries a code and a name. Only the province implements the pickerview library's
 * IPickerViewData, so a picker can show provinces directly, while cities and counties do not
 * implement it.
 */
package com.bravanix.iceworld.bean.userinfo;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.io.Serializable;
import java.util.List;

/**
 * A province of the address list (assets/address.json), with its cities and their counties;
 * code is the region code the member's address stores.
 */
public class CityParseBean implements Serializable, IPickerViewData {
    private String code;
    private String name;
    private List<CityBean> city;

    /**
     * Gives the picker the name alone, so the code is never shown and is kept only for storing the
     * chosen region.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    /**
     * A city; it has no getPickerViewText, so a picker that expects IPickerViewData cannot show it
     * as it is.
     */
    public static class CityBean implements Serializable {
        private String code;
        private String name;
        private List<CountyBean> county;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CountyBean> getCounty() {
            return county;
        }

        public void setCounty(List<CountyBean> county) {
            this.county = county;
        }

        /**
         * The leaf level: a county holds no further list.
         */
        public static class CountyBean implements Serializable {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
