/*
 * Static helpers for the local web resources. They give the folder path inside the app's files
 * area, check for the required script, copy the bundled script seed out of assets, and refresh the
 * Git working copy from its remote. The remote URL comes only from a system property. remoteUrl
 * and checkScript throw on failure, while syncSeedScript and update log the error and carry on.
 */
package com.lanviza.utao.gecko.update;

import android.content.Context;
import android.util.Log;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.ResetCommand;
import org.eclipse.jgit.lib.ObjectId;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * 本地网页资源：位置、检查、tv.js 种子与远程更新
 */
public class DynamicScriptUpdater {

    private static final String TAG = "DynamicScriptUpdater";

    /** 远程仓库地址的设置项（系统属性），代码中不写任何主机 */
    public static final String REMOTE_SETTING = "tvweb.remote";

    /** 应用必需的脚本 */
    public static final String SCRIPT = "tv.js";

    /** 远程仓库地址 */
    public static String remoteUrl() {
        // An unset or empty property throws IllegalStateException instead of returning an empty
        // URL.
        String url = System.getProperty(REMOTE_SETTING, "");
        if (url.isEmpty()) {
            throw new IllegalStateException("未设置远程仓库地址: " + REMOTE_SETTING);
        }
        return url;
    }

    /** 本地资源目录（Git clone 的工作区） */
    public static File getLocalDir(Context context) {
        return new File(context.getFilesDir(), "tv-web-git");
    }

    /** 本地资源目录缺少必需脚本时抛出异常 */
    public static void checkScript(File dir) throws FileNotFoundException {
        File script = new File(dir, SCRIPT);
        if (!script.isFile()) {
            throw new FileNotFoundException("缺少脚本: " + script.getAbsolutePath());
        }
    }

    /**
     * 把随应用发布的 tv.js 种子同步到 files/tv.js（不在本地资源目录中），有写入时返回 true
     */
    public static boolean syncSeedScript(Context context) {
        try (InputStream in = context.getAssets().open("tv-web/" + SCRIPT)) {
            byte[] seed = in.readAllBytes();
            File target = new File(context.getFilesDir(), SCRIPT);
            // Writes only when the target is missing or its bytes differ from the asset. Repeated
            // calls therefore return false and leave the file untouched.
            if (target.isFile() && Arrays.equals(Files.readAllBytes(target.toPath()), seed)) {
                return false;
            }
            Files.write(target.toPath(), seed);
            return true;
        } catch (IOException e) {
            Log.w(TAG, "同步 tv.js 种子失败: " + e);
            return false;
        }
    }

    /** 从远程仓库更新本地资源 */
    public static void update(Context context) {
        try (Git git = Git.open(getLocalDir(context))) {
            ObjectId before = git.getRepository().resolve("HEAD");
            // A fetch followed by a hard reset to the remote-tracking branch of the current branch
            // discards local edits in the working copy. Comparing HEAD before and after tells
            // whether anything changed.
            git.fetch().setRemote("origin").call();
            git.reset().setMode(ResetCommand.ResetType.HARD)
                    .setRef("origin/" + git.getRepository().getBranch()).call();
            ObjectId after = git.getRepository().resolve("HEAD");
            if (after.equals(before)) {
                Log.i(TAG, "资源已是最新");
            } else {
                Log.i(TAG, "资源已更新到 " + after.name());
            }
        } catch (Exception e) {
            // Any failure, including a folder that is not a repository, is logged and not
            // rethrown.
            Log.w(TAG, "更新失败: " + e);
        }
    }
}
