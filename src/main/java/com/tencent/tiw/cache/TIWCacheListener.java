package com.tencent.tiw.cache;

/**
 * Told when the courseware cache finishes a download or a resource update. result 0 is success.
 */
public interface TIWCacheListener {

    void onTIWCacheCoursewareDownloaded(String id, int result, String errorMsg);

    void onTIWCacheFileDownloaded(String url, int result, String errorMsg);

    void onTIWCacheUpdateResourceCompleted(int result);
}
