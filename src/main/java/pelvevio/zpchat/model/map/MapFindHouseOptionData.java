package pelvevio.zpchat.model.map;

import java.io.Serializable;
import java.util.List;

/**
 * Content of GetScreenForMap: the filters of the new-house map (districts, prices, house types)
 * and the city centre.
 */
public class MapFindHouseOptionData {

    private List<AreasBean> Areas;
    private List<PricesBean> Prices;
    private List<HouseTypesBean> HouseTypes;
    private LocationBean Location;

    public List<AreasBean> getAreas() {
        return Areas;
    }

    public List<PricesBean> getPrices() {
        return Prices;
    }

    public List<HouseTypesBean> getHouseTypes() {
        return HouseTypes;
    }

    public LocationBean getLocation() {
        return Location;
    }

    /**
     * One district with its centre and house count. Serializable because it travels in the
     * marker's Bundle.
     */
    public static class AreasBean implements Serializable {
        private String Name;//区域名
        private double Lat;
        private double Lng;
        private int Num;//楼盘数
        /**
         * Selection flag of the filter list, not sent by the server.
         */
        private boolean isSelect;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public double getLat() {
            return Lat;
        }

        public double getLng() {
            return Lng;
        }

        public int getNum() {
            return Num;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

    /**
     * One price range: ta_name is shown, ta_val is sent as the price filter.
     */
    public static class PricesBean {
        private String ta_name;
        private String ta_val;
        /**
         * Selection flag of the filter list, not sent by the server.
         */
        private boolean isSelect;

        public String getTa_name() {
            return ta_name;
        }

        public void setTa_name(String ta_name) {
            this.ta_name = ta_name;
        }

        public String getTa_val() {
            return ta_val;
        }

        public void setTa_val(String ta_val) {
            this.ta_val = ta_val;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

    /**
     * One house type; its name is also the value sent as the type filter.
     */
    public static class HouseTypesBean {
        private String TypeName;
        /**
         * Selection flag of the filter list, not sent by the server.
         */
        private boolean isSelect;

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

    /**
     * The city centre.
     */
    public static class LocationBean {
        private double Lat;
        private double Lng;

        public double getLat() {
            return Lat;
        }

        public double getLng() {
            return Lng;
        }
    }
}
