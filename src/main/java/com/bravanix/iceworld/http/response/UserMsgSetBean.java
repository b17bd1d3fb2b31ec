/*
 * Message settings as two nested lists: the top list holds groups, each group holds its switches,
 * and each switch has an id, a dictName label and an isOpen flag.
 */
package com.bravanix.iceworld.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * The member's message settings: groups (course, service) of switches.
 */
public class UserMsgSetBean implements Serializable {
    private List<ChildrenBeanX> children;

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    /**
     * A group, which carries only its list of switches and no name of its own.
     */
    public static class ChildrenBeanX implements Serializable {
        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean implements Serializable {
            private int id;
            private String dictName;
            /**
             * A plain boolean, so an absent flag reads as false, which is the same as switched
             * off.
             */
            private boolean isOpen;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }

            /**
             * The accessors are named isIsOpen and setIsOpen, after the field as it stands.
             */
            public boolean isIsOpen() {
                return isOpen;
            }

            public void setIsOpen(boolean isOpen) {
                this.isOpen = isOpen;
            }
        }
    }
}
