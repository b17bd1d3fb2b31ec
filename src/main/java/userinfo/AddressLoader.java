/*
 * Supplies a parsed list of CityParseBean entries built from address JSON, through one method.
 */
package userinfo;

import com.bravanix.iceworld.bean.userinfo.CityParseBean;

import java.util.ArrayList;

public interface AddressLoader {
    ArrayList<CityParseBean> loadAddressJson();
}
