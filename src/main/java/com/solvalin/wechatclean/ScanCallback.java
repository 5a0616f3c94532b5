package com.solvalin.wechatclean;

/**
 * 扫描文件或删除文件的回调接口
 */
public interface ScanCallback<T> {
    /**
     * 扫描到正在扫描的路径时的回调
     *
     * @param path 当前扫描的路径
     */
    void onPathScanned(String path);

    /**
     * 扫描或删除完成后的回调
     *
     * @param category 扫描结果对象
     */
    void onFinished(T category);

    /**
     * 扫描或删除进度的回调
     *
     * @param type 分类类型
     * @param path 当前路径
     * @param size 本次累计的文件大小
     */
    void onItemScanned(int type, String path, long size);

    /**
     * 已处理的文件大小
     *
     * @param size 已处理的文件大小
     */
    void onSizeUpdated(long size);

    /**
     * 是否应该停止任务
     *
     * @return true表示应该停止，false表示继续
     */
    boolean shouldStop();
}
