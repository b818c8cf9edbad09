/*
 * Holds the version server's reply as plain data, read and written only through getters and
 * setters. It carries an error code and a nested record of the package name, description, version
 * and path.
 */
package com.selbetia.update;

/**
 * Reply of the version server: errcode 0 and the newest package.
 */
public class XBYbean {
    private int errcode;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The upper-case field and accessor names mirror the reply's keys. A JSON mapper that
         * matches on getter or setter names relies on them, so renaming either can leave a field
         * unfilled.
         */
        private String PACKAGE;
        private String DESCRIPTION;
        private String VERSION;
        private String PATH;

        public String getPACKAGE() {
            return PACKAGE;
        }

        public void setPACKAGE(String PACKAGE) {
            this.PACKAGE = PACKAGE;
        }

        public String getDESCRIPTION() {
            return DESCRIPTION;
        }

        public void setDESCRIPTION(String DESCRIPTION) {
            this.DESCRIPTION = DESCRIPTION;
        }

        public String getVERSION() {
            return VERSION;
        }

        public void setVERSION(String VERSION) {
            this.VERSION = VERSION;
        }

        public String getPATH() {
            return PATH;
        }

        public void setPATH(String PATH) {
            this.PATH = PATH;
        }
    }
}
