package com.solvalin.oldphotorp.core;

import com.solvalin.oldphotorp.model.ImageFolderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures chosen so far from the gallery, kept for the whole process with their positions.
 */
public class ImageFolderRepository {

    private static final ImageFolderRepository INSTANCE = new ImageFolderRepository();

    /**
     * The list itself is returned, not a copy, so changes are shared by every caller. ArrayList is
     * unsynchronized, so keep access on one thread.
     */
    private final List<ImageFolderBean> folderCache = new ArrayList<>();

    private ImageFolderRepository() {
    }

    public static ImageFolderRepository getInstance() {
        return INSTANCE;
    }

    public List<ImageFolderBean> getFolderCache() {
        return folderCache;
    }
}
