/*
 * Mirrors the nested JSON of the version check, three wrapper levels down to one item. Each level
 * is reached only through its getter and stays null when its key is absent, so
 * getRoot().getData().getItem() needs a null check at each step.
 */
package pelvevio.zpchat.model;

/**
 * GetImAppVersion answer (not wrapped in Response): {"Root":{"Msg":..,"Data":{"Item":{..}}}}.
 */
public class VersionData {

    private RootBean Root;

    public RootBean getRoot() {
        return Root;
    }

    public static class RootBean {
        private String Msg;
        private DataBean Data;

        public String getMsg() {
            return Msg;
        }

        public DataBean getData() {
            return Data;
        }

        public static class DataBean {
            private ItemBean Item;

            public ItemBean getItem() {
                return Item;
            }

            /**
             * The newest released version.
             */
            public static class ItemBean {
                /**
                 * Kept as text. Compared as plain strings, "1.10.0" sorts before "1.9.0", so
                 * versions cannot be ordered that way.
                 */
                private String AppVersion;//版本号，如 1.2.3
                /**
                 * Split on ',' to get the separate notes; "a,b" gives two items.
                 */
                private String AppVersionNote;//更新说明，逗号分隔

                public String getAppVersion() {
                    return AppVersion;
                }

                public String getAppVersionNote() {
                    return AppVersionNote;
                }
            }
        }
    }
}
