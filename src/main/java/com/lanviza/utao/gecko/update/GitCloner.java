/*
 * Clones the resource repository into the local folder and reports progress as text through a
 * callback. A JGit ProgressMonitor turns per-task work counts into percentage messages, sending
 * one only when the whole percent changes. Failure is signalled by the folder's absence: any error
 * deletes the partly cloned folder, and nothing is thrown.
 */
package com.lanviza.utao.gecko.update;

import android.util.Log;

import com.lanviza.utao.gecko.App;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.util.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * 首次启动时用 Git clone 下载网页资源
 */
public class GitCloner {

    private static final String TAG = "GitCloner";

    /** 是否有更新任务在执行 */
    public static volatile boolean isUpdating = false;

    /** 调试模式：使用本地副本，视为已有本地资源（关闭） */
    public static boolean debugLocalCopy = false;

    /** 下载进度文字的回调 */
    public interface ProgressCallback {
        void onProgress(String message);
    }

    /**
     * 把远程仓库 clone 到 files/tv-web-git，进度文字交给 callback。
     * 失败时删除该目录，调用方以目录是否存在判断成败。
     */
    public static void cloneResources(ProgressCallback callback) {
        File dir = DynamicScriptUpdater.getLocalDir(App.getContext());
        try {
            // The returned Git handle is closed at once; only the files on disk are kept.
            Git.cloneRepository()
                    .setURI(DynamicScriptUpdater.remoteUrl())
                    .setDirectory(dir)
                    .setProgressMonitor(new CloneProgress(callback))
                    .call()
                    .close();
        } catch (Exception e) {
            Log.w(TAG, "Git clone 失败: " + e);
            try {
                // SKIP_MISSING keeps the cleanup from failing when the clone never created the
                // folder.
                FileUtils.delete(dir, FileUtils.RECURSIVE | FileUtils.SKIP_MISSING);
            } catch (IOException deleteError) {
                Log.w(TAG, "清理失败: " + deleteError);
            }
        }
    }

    /** 把 JGit 的进度按百分比变化转成文字 */
    private static class CloneProgress implements ProgressMonitor {
        private final ProgressCallback callback;
        private String task;
        private int total;
        private int done;
        private int lastPercent;

        CloneProgress(ProgressCallback callback) {
            this.callback = callback;
        }

        @Override
        public void start(int totalTasks) {
        }

        @Override
        public void beginTask(String title, int totalWork) {
            task = title;
            total = totalWork;
            done = 0;
            // Starting at -1 ensures the first computed percent of a task, even 0, is reported.
            lastPercent = -1;
            callback.onProgress("正在下载资源: " + title);
        }

        @Override
        public void update(int completed) {
            done += completed;
            // Work counts add up within each task. With a total of 0 or less, no percent is
            // computed and nothing is reported. For example, with a total of 200, updates of 50
            // and then 3 give 25% and then 26% (5300/200), and both are reported because they
            // differ.
            int percent = total > 0 ? done * 100 / total : -1;
            if (percent != lastPercent && percent >= 0) {
                lastPercent = percent;
                callback.onProgress("正在下载资源: " + task + " " + percent + "% (" + done + "/" + total + ")");
            }
        }

        @Override
        public void endTask() {
        }

        @Override
        public boolean isCancelled() {
            // Never asks JGit to stop the clone.
            return false;
        }

        @Override
        public void showDuration(boolean enabled) {
        }
    }
}
