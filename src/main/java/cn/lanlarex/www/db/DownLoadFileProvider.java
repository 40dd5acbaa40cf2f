/*
 * Subclasses the AndroidX FileProvider unchanged, giving a distinct provider class to register.
 */
package cn.lanlarex.www.db;

import androidx.core.content.FileProvider;

public class DownLoadFileProvider extends FileProvider
{
    public DownLoadFileProvider()
    {
    }
}
