package pelvevio.zpchat.model;

import java.util.List;

/**
 * GetZygwBinHouses answer (not wrapped in Response): the houses bound to the agent, with their
 * sort numbers.
 */
public class BinHouseData {

    private boolean Success;
    private String Result;
    private ContentBean Content;

    public boolean isSuccess() {
        return Success;
    }

    public String getResult() {
        return Result;
    }

    public ContentBean getContent() {
        return Content;
    }

    /**
     * One page of bound houses.
     */
    public static class ContentBean {
        private List<ModelListBean> modelList;

        public List<ModelListBean> getModelList() {
            return modelList;
        }

        /**
         * One bound house.
         */
        public static class ModelListBean {
            private int id;//绑定记录id
            private int houseId;
            private String houseType;
            private String NewHouse02;//楼盘名
            /**
             * 0 means no sort number set.
             */
            private int SortID;

            public int getId() {
                return id;
            }

            public int getHouseId() {
                return houseId;
            }

            public String getHouseType() {
                return houseType;
            }

            public String getNewHouse02() {
                return NewHouse02;
            }

            public int getSortID() {
                return SortID;
            }
        }
    }
}
