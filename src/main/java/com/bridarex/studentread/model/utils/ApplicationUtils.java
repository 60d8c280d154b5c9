/*
 * Holds app-wide state and library setup: a shared list of integers used while editing books, and
 * one-time startup of the Fresco image pipeline and the Umeng SDK in onCreate. Fresco must be
 * initialised before any of its views are inflated, which is why it runs here at application
 * start.
 */
package com.bridarex.studentread.model.utils;

import android.app.Application;
import android.os.Environment;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;
import java.util.List;

public class ApplicationUtils extends Application {


    /**
     * Starts empty and is shared by every caller. setEditcontent replaces the list object itself,
     * so a list obtained earlier from getEditcontent no longer sees later adds or removes.
     */
    public List<Integer> editcontent=new ArrayList<>();    //编辑书籍开放出题目的内容集合

    public List<Integer> getEditcontent() {
        return editcontent;
    }

    public void setEditcontent(List<Integer> editcontent) {
        this.editcontent = editcontent;
    }

    /**
     * addAll keeps duplicates: adding [3, 3] to [3] gives [3, 3, 3].
     */
    public void addEditcontent(List<Integer> editcontent) {
        this.editcontent.addAll(editcontent);
    }


    /**
     * removeAll drops every occurrence of each listed value: removing [3] from [3, 5, 3] leaves
     * [5].
     */
    public void delEditcontent(List<Integer> editcontent) {
        this.editcontent.removeAll(editcontent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Puts Fresco's main disk cache in an "images" folder under the external storage root
        // instead of its default location.
        DiskCacheConfig mainDiskCacheConfig = DiskCacheConfig.newBuilder(this)
                .setBaseDirectoryName("images")
                .setBaseDirectoryPath(Environment.getExternalStorageDirectory())
                .build();

        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMainDiskCacheConfig(mainDiskCacheConfig).build());

        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","umeng",UMConfigure.DEVICE_TYPE_PHONE, "");
        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");


    }
}
