/*
 * Deprecated AddressLoader whose loadAddressJson always returns null, so callers get no city list
 * from it.
 */
package userinfo;

import com.bravanix.iceworld.bean.userinfo.CityParseBean;

import java.util.ArrayList;

@Deprecated
public class LegacyAddressLoader implements AddressLoader {
    @Override
    public ArrayList<CityParseBean> loadAddressJson() {
        return null;
    }
}
