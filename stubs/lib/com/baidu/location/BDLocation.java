/* Stand-in for the Baidu location SDK (not served here): a located position; the city is known
   only when address output was asked for and a location is set (see LocationClient). */
package com.baidu.location;

public class BDLocation {

    private final String city;

    BDLocation(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
