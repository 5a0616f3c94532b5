/*
 * One row of a grouped image list: a title row carrying a group title and all-selected and folded
 * flags, or an item row holding an HCImgModel. The first constructor leaves the image null; the
 * second sets image, title and the title flag and leaves allSelect and fold false. Serializing a
 * row also serializes mImgModel when it is set.
 */
package com.solvalin.oldphotorp.model;

import java.io.Serializable;

public class HCRecoverImgModel implements Serializable {
    private HCImgModel mImgModel;
    private String title;
    private boolean isTitle;
    private boolean isAllSelect;
    private boolean isFold;

    /**
     * The argument order here (title, allSelect, fold, isTitle) differs from the other
     * constructor, so the two boolean-heavy signatures are easy to mix up.
     */
    public HCRecoverImgModel(String title, boolean isAllSelect, boolean isFold, boolean isTitle) {
        this.title = title;
        this.isAllSelect = isAllSelect;
        this.isFold = isFold;
        this.isTitle = isTitle;
    }

    public HCImgModel getImgModel() {
        return mImgModel;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAllSelect() {
        return isAllSelect;
    }

    public boolean isFold() {
        return isFold;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setAllSelect(boolean allSelect) {
        isAllSelect = allSelect;
    }

    public void setFold(boolean fold) {
        isFold = fold;
    }

    public void setImgModel(HCImgModel imgModel) {
        mImgModel = imgModel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the title-row flag, not the title text.
     */
    public void setIsTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }

    /**
     * allSelect and fold keep their default of false.
     */
    public HCRecoverImgModel(HCImgModel imgModel, boolean isTitle, String title) {
        this.mImgModel = imgModel;
        this.title = title;
        this.isTitle = isTitle;
    }
}
