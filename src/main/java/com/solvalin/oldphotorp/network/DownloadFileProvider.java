package com.solvalin.oldphotorp.network;

import android.support.v4.content.FileProvider;

/**
 * The FileProvider under the authority HCDownLoadService names; a provider serves one authority.
 */
public class DownloadFileProvider extends FileProvider {
}
