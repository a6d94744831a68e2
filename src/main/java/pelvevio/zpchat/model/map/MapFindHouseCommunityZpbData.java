package pelvevio.zpchat.model.map;

import java.io.Serializable;
import java.util.List;

/**
 * Content of GetCommunities: the communities inside the visible map area.
 */
public class MapFindHouseCommunityZpbData {

    private List<CommunitiesBean> Communities;

    public List<CommunitiesBean> getCommunities() {
        return Communities;
    }

    /**
     * One community marker. Serializable because it travels in the marker's Bundle.
     */
    public static class CommunitiesBean implements Serializable {
        private int CommunityID;
        private String CM_Name;//小区名
        /**
         * Second-hand: average price in units of 10 000 yuan/㎡; rent: number of listings.
         */
        private double count;
        private double Lat_baidu;
        private double Lng_baidu;

        public int getCommunityID() {
            return CommunityID;
        }

        public String getCM_Name() {
            return CM_Name;
        }

        public double getCount() {
            return count;
        }

        public double getLat_baidu() {
            return Lat_baidu;
        }

        public double getLng_baidu() {
            return Lng_baidu;
        }
    }
}
