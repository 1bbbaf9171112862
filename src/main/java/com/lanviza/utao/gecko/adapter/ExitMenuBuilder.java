/*
 * Assembles the ordered list of exit-menu rows from three settings held on the builder: menu mode,
 * candidate options and favorite state. Each setter returns the builder so calls can be chained
 * before build(). The settings persist between builds, so one instance can be reused with fresh
 * values each time. build() always emits a close button, the favorite button, a divider and the
 * mode toggle, and inserts the candidate list second only when options exist.
 */
package com.lanviza.utao.gecko.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单构建器
 * 根据不同的上下文构建菜单列表
 */
public class ExitMenuBuilder {
    
    // 菜单项ID定义
    public static final String MENU_CANCEL = "cancel";
    public static final String MENU_FAVORITE = "favorite";
    public static final String MENU_HZLIST = "hzlist";
    public static final String MENU_MENU_MODE = "menu_mode";
    
    private final Context context;
    private String currentMenuMode = "dual";
    private List<MenuItem.HzOption> hzOptions = new ArrayList<>();
    private boolean isFavorite = false;
    
    public ExitMenuBuilder(Context context) {
        this.context = context;
    }
    
    /**
     * 设置当前菜单模式
     */
    public ExitMenuBuilder menuMode(String mode) {
        this.currentMenuMode = mode;
        return this;
    }
    
    /**
     * 设置候选列表
     */
    public ExitMenuBuilder hzOptions(List<MenuItem.HzOption> options) {
        // A null list becomes an empty one, so build() can call isEmpty() without a null check.
        this.hzOptions = options != null ? options : new ArrayList<>();
        return this;
    }
    
    /**
     * 设置是否已收藏
     */
    public ExitMenuBuilder favorite(boolean favorite) {
        this.isFavorite = favorite;
        return this;
    }
    
    /**
     * 构建菜单列表
     */
    public List<MenuItem> build() {
        List<MenuItem> items = new ArrayList<>();
        
        // 1. 关闭返回菜单（最上方）
        items.add(new MenuItem.Builder()
                .id(MENU_CANCEL)
                .type(MenuItem.Type.BUTTON)
                .title("关闭返回菜单")
                .build());
        
        // 2. 候选列表
        if (!hzOptions.isEmpty()) {
            // The selected index is that of the first option flagged current; for example, options
            // [A, B(current), C] give index 1.
            items.add(new MenuItem.Builder()
                    .id(MENU_HZLIST)
                    .type(MenuItem.Type.HZLIST)
                    .hzOptions(hzOptions)
                    .selectedHzIndex(findCurrentHzIndex())
                    .build());
        }
        
        // 3. 收藏频道
        items.add(new MenuItem.Builder()
                .id(MENU_FAVORITE)
                .type(MenuItem.Type.BUTTON)
                .title(isFavorite ? "取消收藏" : "收藏当前频道")
                .build());

        // 4. 底部遥控/开关类区域
        items.add(new MenuItem.Builder()
                .type(MenuItem.Type.DIVIDER)
                .build());

        // The toggle reads 双排 only for the exact string "dual"; any other mode, including null,
        // reads 单排.
        items.add(new MenuItem.Builder()
                .id(MENU_MENU_MODE)
                .type(MenuItem.Type.TOGGLE)
                .title("菜单样式")
                .value("dual".equals(currentMenuMode) ? "双排" : "单排")
                .build());

        return items;
    }
    
    /**
     * 找到当前选中的候选索引
     */
    private int findCurrentHzIndex() {
        for (int i = 0; i < hzOptions.size(); i++) {
            MenuItem.HzOption option = hzOptions.get(i);
            if (option != null && option.isCurrent()) {
                return i;
            }
        }
        // When no option is flagged current, or every entry is null, the first candidate is
        // reported as selected.
        return 0;
    }
    
    /**
     * 获取底部提示文字
     */
    public String getBottomHint() {
        return "推荐使用土拨鼠大屏助手，支持任意网址，变身真正的大屏浏览器！";
    }
}
