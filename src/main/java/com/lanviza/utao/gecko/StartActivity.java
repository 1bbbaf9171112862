/*
 * Decides at launch whether the app can go straight to MainActivity or must first download its
 * script resources. onCreate sets up a fullscreen landscape window and shows the version, then
 * calls startInit. With local scripts present, startInit opens MainActivity at once and may start
 * a background update guarded by the shared GitCloner.isUpdating flag. Otherwise it clones on a
 * worker thread and posts progress and the outcome back through the main-thread handler. The
 * isCloning and cloneFailed flags record that progress, so onKeyDown can choose between a confirm
 * dialog, an exit, or a retry from the remote's confirm key.
 */
package com.lanviza.utao.gecko;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.lanviza.utao.gecko.databinding.ActivityStartBinding;
import com.lanviza.utao.gecko.update.DynamicScriptUpdater;
import com.lanviza.utao.gecko.update.GitCloner;
import com.lanviza.utao.gecko.util.AppUtils;

import java.io.File;

/**
 * 启动页 Activity
 *
 * 已有本地资源：直接跳转首页，并在后台检查更新
 * 没有本地资源：联网下载资源（Git clone），网络不可用时提示重试
 */
public class StartActivity extends Activity {

    private static final String TAG = "StartActivity";

    /**
     * Assigned in onCreate; every view update goes through it, so the clone thread reaches it only
     * via handler.post.
     */
    public ActivityStartBinding binding;
    /**
     * Bound to the main looper so the clone thread's progress messages and final result touch
     * views on the UI thread.
     */
    public Handler handler;
    /**
     * True from the start of a clone until its result is posted back; while true, Back asks for
     * confirmation instead of exiting.
     */
    public boolean isCloning = false;
    /**
     * Set by showCloneFailed and cleared by onRetryClicked; together with a visible retry button
     * it enables retry from the remote's confirm key.
     */
    public boolean cloneFailed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 全屏沉浸式
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These window settings run before setContentView below; requestWindowFeature in
        // particular is only accepted before content is set.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activity_start);
        // Binds to the layout already added by setContentView, starting at child index 0 of the
        // content frame, instead of inflating a second copy.
        binding = DataBindingUtil.bindToAddedViews(
                getWindow().getDecorView().findViewById(android.R.id.content), 0, R.layout.activity_start);
        handler = new Handler(Looper.getMainLooper());

        // 显示版本号
        AppUtils.loadPackageInfo();
        String versionName = AppUtils.packageInfo.versionName;
        AppUtils.loadPackageInfo();
        int versionCode = AppUtils.packageInfo.versionCode;
        binding.tvVersion.setText("v" + versionName + " (" + versionCode + ")");

        // 初始化并执行
        startInit();
    }

    /**
     * Re-entered from both retry paths. Each call ends in one of three ways: it leaves for
     * MainActivity, it shows the network error, or it starts a clone.
     */
    public void startInit() {
        // 读取 tv.js seed
        boolean seedSynced = DynamicScriptUpdater.syncSeedScript(this);

        // 本地爬虫 JS
        boolean hasLocalData;
        if (GitCloner.debugLocalCopy) {
            // 调试模式：视为已有本地资源
            hasLocalData = true;
        } else {
            // Local data counts as present only if checkScript returns normally; any exception it
            // throws is taken as "no usable scripts".
            try {
                File tvDir = DynamicScriptUpdater.getLocalDir(this);
                DynamicScriptUpdater.checkScript(tvDir);
                hasLocalData = true;
            } catch (Exception e) {
                hasLocalData = false;
            }
        }

        boolean hasNetwork = AppUtils.isNetworkConnected(this);

        // Whether a .git folder exists is only logged here.
        File gitDir = new File(DynamicScriptUpdater.getLocalDir(this), ".git");
        boolean hasGitRepo = gitDir.exists();
        Log.i(TAG, "startInit: hasLocalData=" + hasLocalData + ", hasNetwork=" + hasNetwork
                + ", debugMode=localCopy, seedSynced=" + seedSynced
                + ", hasGitRepo=" + hasGitRepo);

        // 有本地资源 → 直跳首页
        if (hasLocalData) {
            // Finishing right after the start removes this screen from the back stack. The update
            // below is then launched from a finishing activity and runs on its own thread.
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // 后台检查远程更新
            if (GitCloner.isUpdating) {
                Log.i("DynamicScriptUpdater", "已有更新任务在执行，跳过");
            } else if (!AppUtils.isNetworkConnected(this)) {
                Log.i("DynamicScriptUpdater", "无网络连接，跳过更新");
            } else {
                // The flag is set before the thread starts, so a later launch sees it and skips.
                // The finally block clears it even if update throws.
                GitCloner.isUpdating = true;
                new Thread(() -> {
                    try {
                        DynamicScriptUpdater.update(StartActivity.this);
                    } finally {
                        GitCloner.isUpdating = false;
                    }
                }).start();
            }
            return;
        }

        // 没有网络
        if (!hasNetwork) {
            // No scripts and no network: the retry UI shown here calls startInit again.
            showNetworkError();
            return;
        }

        // 开始 clone
        isCloning = true;
        binding.tvStatus.setText("首次启动，正在下载资源...");
        Log.i(TAG, "开始 Git clone...");

        new Thread(() -> {
            // This callback runs on the clone thread, so each message is posted to the handler
            // before it is written to tvStatus.
            GitCloner.cloneResources(message -> {
                    handler.post(() -> binding.tvStatus.setText(message));
            });

            // Runs after cloneResources returns. Success is judged only by whether the local
            // directory now exists.
            handler.post(() -> {
                isCloning = false;
                File tvDir = DynamicScriptUpdater.getLocalDir(this);
                if (tvDir.exists()) {
                    Log.i(TAG, "Git clone 完成: " + tvDir.getAbsolutePath());
                    showCloneSuccess();
                } else {
                    Log.w(TAG, "Git clone 失败，目录不存在: " + tvDir.getAbsolutePath());
                    showCloneFailed();
                }
            });
        }).start();
    }

    private void showCloneSuccess() {
        binding.tvStatus.setText("资源准备完成，正在进入...");
        // 停留 800ms 让用户看到完成状态
        handler.postDelayed(() -> {
            // If Back was confirmed during the 800 ms pause, the activity is already finishing and
            // MainActivity is not opened.
            if (isFinishing()) {
                // 用户已选择退出，不再进入首页
                return;
            }
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, 800);
    }

    private void showCloneFailed() {
        cloneFailed = true;
        binding.tvStatus.setText("资源下载失败，请检查网络后重试");
        binding.btnRetry.setVisibility(View.VISIBLE);
        // Re-assigned on every failure; the click goes through the same animated path as the
        // confirm-key retry in onKeyDown.
        binding.btnRetry.setOnClickListener(v -> onRetryClicked());
        binding.btnRetry.setOnFocusChangeListener((v, hasFocus) -> {
        });
        // 自动聚焦重试按钮（方便 TV 遥控器操作）
        binding.btnRetry.postDelayed(() -> binding.btnRetry.requestFocus(), 200);
    }

    /**
     * Unlike the clone-failure path, this hides the progress bar and colors the status text. Its
     * retry listener restores both inline and calls startInit directly, leaving cloneFailed false,
     * so the confirm-key retry in onKeyDown does not apply here.
     */
    public void showNetworkError() {
        binding.progressBar.setVisibility(View.GONE);
        binding.tvStatus.setText("网络错误，请检查网络后重试");
        binding.tvStatus.setTextColor(0xFFFF6666);
        binding.btnRetry.setVisibility(View.VISIBLE);
        binding.btnRetry.setOnClickListener(v -> {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.tvStatus.setText("正在重试...");
            binding.tvStatus.setTextColor(0xFF999999);
            binding.btnRetry.setVisibility(View.GONE);
            startInit();
        });
        binding.btnRetry.setOnFocusChangeListener((v, hasFocus) -> {
        });
        binding.btnRetry.postDelayed(() -> binding.btnRetry.requestFocus(), 200);
    }

    public void onRetryClicked() {
        Log.i(TAG, "用户点击重试");
        // The button shrinks to 0.9 over 100 ms as press feedback; the retry itself runs in
        // withEndAction, after the animation ends.
        binding.btnRetry.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100)
                .withEndAction(() -> {
                    binding.btnRetry.setVisibility(View.GONE);
                    binding.tvStatus.setText("正在重试...");
                    binding.tvStatus.setTextColor(0xFF999999);
                    binding.progressBar.setVisibility(View.VISIBLE);
                    // Cleared before startInit so the confirm key stops triggering retries while
                    // the new attempt runs.
                    cloneFailed = false;
                    startInit();
                })
                .start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i(TAG, "onKeyDown: keyCode=" + keyCode + ", cloneFailed=" + cloneFailed);
        // Back is always consumed here, so the default handling never runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Cancel keeps the clone running. Exit finishes the activity, and the isFinishing
            // check in showCloneSuccess then stops the later navigation.
            if (isCloning) {
                // 下载中 → 弹窗确认
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("首次启动需要下载资源，确定退出？")
                        .setPositiveButton("退出", (dialog, which) -> finish())
                        .setNegativeButton("取消", null)
                        .show();
            } else if (cloneFailed) {
                // 失败状态 → 直接退出
                finish();
            } else {
                finish();
            }
            return true;
        }
        // 失败状态下支持遥控器确认键重试
        if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)
                && cloneFailed && binding.btnRetry.getVisibility() == View.VISIBLE) {
            Log.i(TAG, "遥控器确认键触发重试");
            // Reuses the click path, including its animation and the reset of cloneFailed.
            onRetryClicked();
            return true;
        }
        // All other keys fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
