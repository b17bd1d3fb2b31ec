/*
 * Explains the membership levels: a definition title and its text, then one PrivilegeListBean per
 * level, each holding as text what the level takes (levelConsumContent) and what it gives
 * (content).
 */
package com.bravanix.iceworld.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * What the membership levels are: the definition and, per level from the entry level to VIP,
 * what it takes and what it gives.
 */
public class VipShowBean implements Serializable {
    private String define;
    private String defineExplain;
    /**
     * Kept in the order the reply lists it; the entry-to-VIP order comes from the reply and is not
     * enforced here.
     */
    private List<PrivilegeListBean> privilegeList;

    public String getDefine() {
        return define;
    }

    public void setDefine(String define) {
        this.define = define;
    }

    public String getDefineExplain() {
        return defineExplain;
    }

    public void setDefineExplain(String defineExplain) {
        this.defineExplain = defineExplain;
    }

    public List<PrivilegeListBean> getPrivilegeList() {
        return privilegeList;
    }

    public void setPrivilegeList(List<PrivilegeListBean> privilegeList) {
        this.privilegeList = privilegeList;
    }

    public static class PrivilegeListBean implements Serializable {
        /**
         * Text the reply sends ready to show; nothing here computes a threshold from it.
         */
        private String levelConsumContent;
        private String content;

        public String getLevelConsumContent() {
            return levelConsumContent;
        }

        public void setLevelConsumContent(String levelConsumContent) {
            this.levelConsumContent = levelConsumContent;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
