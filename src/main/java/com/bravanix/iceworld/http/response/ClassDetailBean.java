/*
 * Immutable pair of a course display object and a favourite-state object. The constructor sets
 * both once, and the object exposes them only through getters.
 */
package com.bravanix.iceworld.http.response;

public class ClassDetailBean {
    private ClassShowBean mClassShowBean;
    private CollectOperateBean mCollectOperateBean;

    /**
     * Neither argument is checked, so a null is stored and later returned as null.
     */
    public ClassDetailBean(ClassShowBean mClassShowBean, CollectOperateBean mCollectOperateBean) {
        this.mClassShowBean = mClassShowBean;
        this.mCollectOperateBean = mCollectOperateBean;
    }

    public ClassShowBean getClassShowBean() {
        return mClassShowBean;
    }

    public CollectOperateBean getCollectOperateBean() {
        return mCollectOperateBean;
    }
}
