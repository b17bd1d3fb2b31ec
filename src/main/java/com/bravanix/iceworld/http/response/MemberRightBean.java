/*
 * A member-rights reply: the current level string, points, total spending, and the privileges that
 * level grants, each with a name, a description and an image URL. Each value is a plain field with
 * accessors; nothing here checks level against its listed values, so an unknown string passes
 * through unchanged.
 */
package com.bravanix.iceworld.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * The member's level, points, total spending and the privileges of the level.
 */
public class MemberRightBean implements Serializable {
    /**
     * "LOW_LEVEL", "IN_LEVEL", "HIGH_LEVEL" or "VIP_LEVEL"
     */
    private String level;
    /**
     * A primitive int, so absent points read as 0.
     */
    private int point;
    /**
     * A double, so a value such as 0.1 is held only approximately; format it to two decimal places
     * when showing it.
     */
    private double consumeMoney;
    /**
     * Null when the reply leaves it out; otherwise it keeps the order in which the reply lists the
     * privileges.
     */
    private List<MemberPrivilegeBean> memberPrivilege;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public double getConsumeMoney() {
        return consumeMoney;
    }

    public void setConsumeMoney(double consumeMoney) {
        this.consumeMoney = consumeMoney;
    }

    public List<MemberPrivilegeBean> getMemberPrivilege() {
        return memberPrivilege;
    }

    public void setMemberPrivilege(List<MemberPrivilegeBean> memberPrivilege) {
        this.memberPrivilege = memberPrivilege;
    }

    public static class MemberPrivilegeBean implements Serializable {
        private String name;
        private String description;
        private String imageUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
