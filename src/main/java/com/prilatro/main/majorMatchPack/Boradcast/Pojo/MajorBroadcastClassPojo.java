/*
 * Holds a category tree four levels deep: the root has an id and a childnode list of
 * ChildnodeBeanXXX, each with id, name and a childnode list of ChildnodeBeanXX, which in turn hold
 * lists of ChildnodeBeanX leaves with only id and name. The suffix loses one X per level down. Its
 * methods only get and set fields.
 */
package com.prilatro.main.majorMatchPack.Boradcast.Pojo;

import java.util.List;

public class MajorBroadcastClassPojo {

    private String id;
    /**
     * Every childnode list is null, not empty, until set, so a walk down the tree must check each
     * level before iterating.
     */
    private List<ChildnodeBeanXXX> childnode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ChildnodeBeanXXX> getChildnode() {
        return childnode;
    }

    public void setChildnode(List<ChildnodeBeanXXX> childnode) {
        this.childnode = childnode;
    }

    /**
     * Second level; the root has no name field, but this level and every one below it do.
     */
    public static class ChildnodeBeanXXX {

        private String id;
        private String name;
        private List<ChildnodeBeanXX> childnode;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildnodeBeanXX> getChildnode() {
            return childnode;
        }

        public void setChildnode(List<ChildnodeBeanXX> childnode) {
            this.childnode = childnode;
        }

        public static class ChildnodeBeanXX {

            private String id;
            private String name;
            private List<ChildnodeBeanX> childnode;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildnodeBeanX> getChildnode() {
                return childnode;
            }

            public void setChildnode(List<ChildnodeBeanX> childnode) {
                this.childnode = childnode;
            }

            /**
             * Leaf level: it has no childnode list, so the tree cannot go deeper than this.
             */
            public static class ChildnodeBeanX {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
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
}
