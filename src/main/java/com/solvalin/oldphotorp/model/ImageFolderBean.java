/*
 * Serializable image-folder record: id, path, thumbnail path, name, picture count and list
 * positions. The fixed serialVersionUID keeps stored instances readable while it is unchanged.
 */
package com.solvalin.oldphotorp.model;

import java.io.Serializable;

public class ImageFolderBean implements Serializable {
    private static final long serialVersionUID = 6645873496414509455L;
    public int _id;
    public String path;//路径
    public String thumbnailsPath;//图片缩略图路径
    public String fileName;//文件名
    public int picNum = 0;// 图片数量
    public int position;//位置
    public int selectPosition;//选择位置
}
