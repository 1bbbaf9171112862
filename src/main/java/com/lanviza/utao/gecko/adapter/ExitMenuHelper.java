/*
 * Shows and hides an exit-menu overlay inside a caller-supplied root view. The layout is inflated
 * once, on the first show, and reused after that. Menu content is pulled from the callback on
 * every show through an ExitMenuBuilder, and user actions flow back through an ExitMenuAdapter to
 * the same callback. Remote-service address and online state are kept in fields, so they can be
 * set before the layout exists and are written to the view once it is created. Until show() first
 * runs, the menu methods do nothing or return null or false.
 */
package com.lanviza.utao.gecko.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviza.utao.gecko.databinding.DialogExitNewBinding;

import java.util.List;

/**
 * 新版退出菜单辅助类
 * 封装 dialog_exit_new.xml 的菜单展示逻辑
 */
public class ExitMenuHelper {
    
    private final Activity activity;
    private final ViewGroup rootView;
    private final ExitMenuCallback callback;
    
    private DialogExitNewBinding binding;
    private ExitMenuAdapter adapter;
    private ExitMenuBuilder builder;
    private boolean isShowing = false;
    /**
     * These defaults apply until updateRemoteStatus supplies values, and blank input falls back to
     * them there as well.
     */
    private String remoteIp = "0.0.0.0";
    private int remotePort = 19888;
    private boolean remoteOnline = false;
    
    public ExitMenuHelper(Activity activity, ViewGroup rootView, ExitMenuCallback callback) {
        this.activity = activity;
        this.rootView = rootView;
        this.callback = callback;
    }
    
    /**
     * 初始化菜单（延迟初始化）
     */
    private void initIfNeeded() {
        // The binding doubles as the initialized flag, so the layout is added to rootView only
        // once however often show() is called.
        if (binding != null) {
            return;
        }
        
        // 创建 binding
        binding = DialogExitNewBinding.inflate(
                LayoutInflater.from(activity), rootView, false);
        // The layout is inflated with attachToRoot false and then added explicitly, so
        // binding.getRoot() is the layout's own root.
        rootView.addView(binding.getRoot());
        
        // 创建适配器和构建器
        builder = new ExitMenuBuilder(activity);
        adapter = new ExitMenuAdapter(new MenuAction() {
            @Override
            public void onMenuClick(MenuItem item) {
                // Rows without an id, such as the divider, are dropped here instead of being
                // forwarded.
                if (item.getId() != null) {
                    callback.onMenuItemClick(item.getId(), item);
                }
            }
            
            @Override
            public void onHzSelected(MenuItem item, MenuItem.HzOption option, int position) {
                callback.onHzSelected(option);
            }
        });
        
        // 设置列表
        LoopLinearLayoutManager layoutManager = new LoopLinearLayoutManager(activity);
        binding.menuList.setLayoutManager(layoutManager);
        binding.menuList.setAdapter(adapter);
        
        // 点击背景关闭
        binding.dialogBackdrop.setOnClickListener(v -> hide());

        // A missing or unreadable asset is ignored and the rest of initialization still runs.
        try (java.io.InputStream in = activity.getAssets().open("tv-web/img/von.png")) {
            Bitmap bmp = BitmapFactory.decodeStream(in);
            binding.qrDonate.setImageBitmap(bmp);
        } catch (Throwable ignored) {
        }
        binding.donateText.setText("土拨鼠大屏助手\nhttps://www.tvhelper.example");
        // Applies any remote status that was set before the layout existed.
        refreshRemoteStatusText();
    }
    
    /**
     * 刷新菜单数据
     */
    public void refreshMenu() {
        // Returns silently before the first show(), because the adapter and builder are created
        // lazily.
        if (binding == null || adapter == null || builder == null) {
            return;
        }
        
        // The same builder is reused, so each refresh overwrites all three settings before
        // building.
        List<MenuItem> items = builder
                .menuMode(callback.getMenuMode())
                .hzOptions(callback.getHzOptions())
                .favorite(callback.isFavorite())
                .build();
        adapter.setItems(items);
        
        binding.bottomHint.setText(builder.getBottomHint());
    }
    
    /**
     * 显示菜单
     */
    public void show() {
        initIfNeeded();
        
        isShowing = true;
        binding.exitDialogContainer.setVisibility(View.VISIBLE);
        
        refreshMenu();
        
        // 默认聚焦到第一项
        binding.menuList.post(() -> {
            // Posted so the lookup runs after the new items are laid out; if row 0 has no view
            // yet, focus is left unchanged.
            RecyclerView.ViewHolder firstView = binding.menuList.findViewHolderForAdapterPosition(0);
            if (firstView != null) {
                firstView.itemView.requestFocus();
            }
        });
    }
    
    /**
     * 隐藏菜单
     */
    public void hide() {
        if (binding == null) {
            return;
        }

        isShowing = false;
        binding.exitDialogContainer.setVisibility(View.GONE);
        // The dismiss callback fires on every hide, including backdrop taps, but not when hide()
        // runs before the menu was ever created.
        callback.onExitMenuDismiss();
    }
    
    /**
     * 是否正在显示
     */
    public boolean isShowing() {
        return isShowing;
    }
    
    /**
     * 处理返回键
     * @return true 如果消耗了返回键
     */
    public boolean handleBackPress() {
        // While the menu is showing, back is consumed and handed to the callback instead of hiding
        // the menu directly.
        if (isShowing) {
            callback.onBackAgain();
            return true;
        }
        return false;
    }
    
    /**
     * 更新单个菜单项
     */
    public void updateItem(String menuId) {
        if (adapter != null) {
            adapter.updateItem(menuId);
        }
    }
    
    /**
     * 更新菜单项标题
     */
    public void updateItemTitle(String menuId, String title) {
        if (adapter != null) {
            // Sets the title on the object the adapter returns and then asks the adapter to
            // refresh that id; an id it does not find is ignored.
            MenuItem item = adapter.getItemById(menuId);
            if (item != null) {
                item.setTitle(title);
                adapter.updateItem(menuId);
            }
        }
    }
    
    /**
     * 获取菜单项
     */
    public MenuItem getItemById(String menuId) {
        return adapter != null ? adapter.getItemById(menuId) : null;
    }

    /**
     * 更新遥控服务状态
     */
    public void updateRemoteStatus(String ip, int port, boolean online) {
        this.remoteIp = (ip == null || ip.trim().isEmpty()) ? "0.0.0.0" : ip.trim();
        this.remotePort = port > 0 ? port : 19888;
        this.remoteOnline = online;
        refreshRemoteStatusText();
    }

    private void refreshRemoteStatusText() {
        if (binding == null) {
            return;
        }
        String status = remoteOnline ? "在线" : "离线";
        binding.remoteStatusText.setText("WebSocket: ws://" + remoteIp + ":" + remotePort + "\n服务状态: " + status);
    }
}
