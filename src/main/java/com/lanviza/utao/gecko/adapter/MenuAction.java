package com.lanviza.utao.gecko.adapter;

/**
 * 菜单动作回调接口
 * Adapter 通过此接口通知外部发生了什么
 */
public interface MenuAction {
    /**
     * 菜单项点击
     */
    void onMenuClick(MenuItem item);
    
    /**
     * 候选选择
     */
    void onHzSelected(MenuItem item, MenuItem.HzOption option, int position);
}
