package com.lanviza.utao.gecko.adapter;

import java.util.List;

/**
 * 菜单回调接口
 * Activity 实现此接口来处理菜单事件
 */
public interface ExitMenuCallback {
    
    /**
     * 菜单项点击回调
     */
    void onMenuItemClick(String menuId, MenuItem item);
    
    /**
     * 候选选择回调
     */
    void onHzSelected(MenuItem.HzOption option);
    
    /**
     * 返回键处理
     */
    void onBackAgain();
    
    /**
     * 关闭菜单回调
     */
    void onExitMenuDismiss();
    
    /**
     * 获取当前菜单模式
     */
    String getMenuMode();
    
    /**
     * 获取候选列表
     */
    List<MenuItem.HzOption> getHzOptions();
    
    /**
     * 判断当前频道是否已收藏
     */
    boolean isFavorite();
}
