package pelvevio.zpchat.model;

import java.util.List;

/**
 * Content of GetBindHouses: one page of the houses bound to the agent.
 */
public class BindHouseData {

    private int totalCount;
    private List<ModelListBean> modelList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<ModelListBean> getModelList() {
        return modelList;
    }

    /**
     * One bound house.
     */
    public static class ModelListBean {
        private int houseid;//楼盘id
        private String housename;//楼盘名
        private String housetype;//楼盘类型
        private String imgurl;//楼盘图片
        private String price;//价格
        private String linkurl;//楼盘详情链接

        public int getHouseid() {
            return houseid;
        }

        public String getHousename() {
            return housename;
        }

        public String getHousetype() {
            return housetype;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getPrice() {
            return price;
        }

        public String getLinkurl() {
            return linkurl;
        }
    }
}
