package com.solvalin.oldphotorp.upgrade;

import android.support.v4.content.FileProvider;

/**
 * The FileProvider under the authority HCUpgradeService names; a provider serves one authority.
 */
public class UpgradeFileProvider extends FileProvider {
}
