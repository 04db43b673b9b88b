package com.solsavan.hxg.thirtythree.base;

import android.app.Application;
import android.graphics.Bitmap;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solsavan.hxg.thirtythree.greendao.DaoMaster;
import com.solsavan.hxg.thirtythree.greendao.DaoSession;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyApplication extends Application {
    private static MyApplication instance;
    private static AppComponent appComponent;
    private DaoSession daoSession;

    static {
        // The refresh layouts of the screens take their header and footer from here.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = new AppComponent(new File(getFilesDir(), "avatar.png"));
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /** The greenDAO session on the app's database hxg.db, opened on first use. */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "hxg.db").getWritableDb()).newSession();
        }
        return daoSession;
    }

    /** Keeps the user's avatar as a PNG file in the app's files dir. */
    public static class AppComponent {
        private final File avatarFile;

        AppComponent(File avatarFile) {
            this.avatarFile = avatarFile;
        }

        /** The stored PNG bytes, or null when there is no avatar. */
        public byte[] getAvatar() {
            if (!avatarFile.exists()) {
                return null;
            }
            try (InputStream in = new FileInputStream(avatarFile)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } catch (IOException e) {
                return null;
            }
        }

        /** Stores the bitmap as the avatar; null (an image that could not be read) clears it. */
        public void setAvatar(Bitmap bitmap) {
            if (bitmap == null) {
                clearAvatar();
                return;
            }
            try (OutputStream out = new FileOutputStream(avatarFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                avatarFile.delete();
            }
        }

        public void clearAvatar() {
            avatarFile.delete();
        }
    }
}
